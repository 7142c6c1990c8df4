/*
 * The type the game keeps its running mini-game as; SnakeFood is one.
 */
public interface MiniGame {
}
