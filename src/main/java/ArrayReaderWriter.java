import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reads the EEG data files: a double[][][][] written with ObjectOutputStream, the whole stream
 * GZIP-compressed, found next to the classes.
 */
public class ArrayReaderWriter {

	public static double[][][][] read4DArray(String name) throws IOException {
		InputStream in = ArrayReaderWriter.class.getResourceAsStream(name);
		if (in == null)
			throw new FileNotFoundException("Data file not found: " + name);
		try (ObjectInputStream objectIn = new ObjectInputStream(new GZIPInputStream(new BufferedInputStream(in)))) {
			return (double[][][][]) objectIn.readObject();
		}
		catch (ClassNotFoundException e) {
			throw new IOException(name + " does not hold an array", e);
		}
	}
}
