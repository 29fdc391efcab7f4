package pushy.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;

/**
 * Various filesystem (io) helpers
 */
public class FileUtils {
    /**
     * Check if the given file exists.
     *
     * @param name File name to check
     * @return False if it doesn't exist, else true
     */
    public static boolean exists(String name) {
        // Translate to a File
        File file = new File(name);

        // Check for existence
        return file.exists();
    }

    /**
     * Read the contents of the given file.
     *
     * @param name Name of the file to read
     * @return Contents of the first line
     * @throws Exception Failed to read the file
     */
    public static String readFile(String name) throws Exception {
        // Get as a file
        File file = new File(name);

        // Create a buffered reader
        BufferedReader reader = new BufferedReader(new FileReader(file));

        try {
            // Read a line
            return reader.readLine();
        } finally {
            reader.close();
        }
    }

    /**
     * Write the given contents to a file to the given filepath, creating any parent directories which don't exist.
     *
     * @param name Absolute filepath to write contents to
     * @param contents Contents to write to the file
     * @throws Exception Failed to write to the file
     */
    public static void writeFile(String name, String contents) throws Exception {
        // getParentFile returns null for a bare name with no directory part, so the path needs a
        // parent, as the absolute path in the javadoc implies. A failed mkdirs is ignored; the
        // FileOutputStream constructor then throws if the directory is still missing. The writer
        // uses the platform default charset. readFile reads back only the first line, so
        // multi-line contents do not round-trip.
        File file = new File(name);

        // Make parent directories
        file.getParentFile().mkdirs();

        // Writer for the file
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(name));

        // Write contents
        writer.write(contents);

        // Complete!
        writer.close();
    }

    /**
     * Delete the given file path.
     *
     * @param name Absolute filepath to delete
     * @throws Exception Failed to delete the file
     */
    public static void delete(String name) throws Exception {
        // Get as a file
        File file = new File(name);

        // Delete
        file.delete();
    }
}
