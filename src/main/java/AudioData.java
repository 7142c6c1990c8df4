/*
 * Reads the game's resources: sound n is sound<n>.mid, or sound<n>.wav for sounds 9 to 11.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AudioData {

	/** Returns the bytes of resource name, or null when it is missing or unreadable. */
	public static byte[] read(final String name) {
		try {
			final InputStream in = AudioData.class.getResourceAsStream("/" + name);
			if ( in == null )
				return null;
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[1024];
			for ( int n; ( n = in.read(buffer) ) > 0; )
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} catch ( Exception e ) {
			return null;
		}
	}

	public static byte[] getBytes(final int n) {
		return read("sound" + n + ( n >= 9 ? ".wav" : ".mid" ));
	}
}
