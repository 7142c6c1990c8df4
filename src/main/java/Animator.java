/*
 * Animation3D's timer object; no member of it is used.
 */
public class Animator {
}
