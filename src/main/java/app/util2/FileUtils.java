/*
 * Copies, reads and writes small files in the app's external cache directory and its assets,
 * logging I/O errors through Logger2 instead of throwing them. The copy and write helpers return
 * the target's absolute path whether or not the operation succeeded, so callers cannot detect
 * failure from the return value. Copied cache files live in an "SVTemp" subfolder, which
 * getCacheDirectory creates on demand and can empty.
 */
package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileUtils {

    /**
     * Streams the source into the destination in 1 KB chunks until read reports the end;
     * try-with-resources closes both streams, and any failure is logged rather than rethrown.
     */
    private static String copyFile(File source, File destination) {
        OutputStream output;
        InputStream input;
        try {
            try (final FileInputStream inputStream = new FileInputStream(source);
                 final FileOutputStream outputStream = new FileOutputStream(destination);
            ) {
                output = outputStream;
                input = inputStream;
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
            }
        } catch (FileNotFoundException exception) {
            Logger2.error("Unable to copy stream for" +
                    "file FileNotFoundException %s", exception);
        } catch (IOException e) {
            Logger2.error("Unable to copy stream for" +
                    "file IOException %s", e);
        }
        return destination.getAbsolutePath();
    }

    public static String readAssetAsString(final Context context, final String stringId) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Collects the asset's bytes in 10 KB reads; toString decodes them with the platform
        // default charset. If the asset cannot be opened the result is an empty string, and if a
        // later read fails, whatever bytes were already read are returned.
        try (InputStream in = context.getResources().getAssets().open(stringId)) {
            int buffferLength = 10 * 1024;
            byte[] buffer = new byte[buffferLength];
            int count = 0;
            while ((count = in.read(buffer, 0, buffferLength)) != -1) {
                outputStream.write(buffer, 0, count);
                outputStream.flush();
            }
        } catch (IOException exception) {
            Logger2.error("Unable to openResourceAsString: IOException");
        }
        return outputStream.toString();
    }

    public static String copyCacheFile(Context context, String fromFile, String toFile) {
        // Both names are resolved inside SVTemp; the folder is not cleaned first, and the
        // destination is overwritten if it exists.
        File cacheDir = getCacheDirectory(context, false);
        return copyFile(new File(cacheDir.getAbsolutePath() + "/" + fromFile), new File(cacheDir.getAbsolutePath() + "/" + toFile));
    }

    public static File getCacheDirectory(final Context context, final boolean clean) {

        // getExternalCacheDir can differ per device; the SVTemp folder beneath it is created when
        // missing, and mkdirs' result is not checked.
        File cacheDir = new File(context.getExternalCacheDir(), "SVTemp");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        if (clean && cacheDir.isDirectory()) {
            File cleanupFiles[] = cacheDir.listFiles();

            // File.delete removes files and empty folders only, so a non-empty subfolder survives
            // the cleanup; each delete result is ignored.
            for (File cleanupFile : cleanupFiles) {
                cleanupFile.delete();
            }
        }

        return cacheDir;
    }

    public static String writeCacheFile(Context context, String text, String fileName) {
        // Writes directly under the external cache root, not inside SVTemp, so getCacheDirectory's
        // cleanup does not reach this file.
        return writeStringToFile(new File(context.getExternalCacheDir(), fileName), text);
    }

    public static String writeStringToFile(File target, String textToWrite) {

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(target);
            // Text is encoded as UTF-8, and any existing file at the target is replaced, not
            // appended to.
            byte[] data = textToWrite.getBytes(Charset.forName("UTF-8"));
            fileOutputStream.write(data);
        } catch (FileNotFoundException notFoundException) {
            Logger2.error(String.format("Unable to open file for write: %s", target.toString()));
        } catch (IOException e) {
            Logger2.error("Unable to write to file %s", e);
        } finally {
            // The stream is null only when opening the file failed, so close is attempted only
            // after a successful open.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Logger2.error("Unable to close stream for" +
                            "file IOException %s", e);
                }
            }
        }

        return target.getAbsolutePath();
    }
}
