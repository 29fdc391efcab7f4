/*
 * Lists, names and prunes log files in a logs directory whose location comes from a stored setting
 * that chooses external or internal storage. Listing goes through listLogDirFiles, which first
 * deletes any .zip files there, so every listing, trim or oldest-log deletion also removes
 * archives. Files are ordered by last-modified time whenever a count limit applies. getLogPath
 * reuses the log already started for the current day or names a new one.
 */
package app.backup;

import android.content.Context;
import android.text.format.DateFormat;

import com.bridabex.goops.subventory.SubWayApplication;

import app.prepping.UserDefaultManager;

import app.media2.FileStorage;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.Logger2;

public class LogFileManager {

    /**
     * The returned path comes from logsDirPath alone; external storage is used only when the
     * location setting equals 1.
     */
    private String getCacheDir(final String subdir) {
        String folder = null;
        if (subdir != null) {
            folder = "Cache".concat(String.format("/%s", subdir));
        }

        Boolean useExtStorage = false;
        int mode = UserDefaultManager.Companion.getLogFilesLocation();
        if (mode == 1) {
            useExtStorage = true;
        }

        Context ctx = SubWayApplication.getAppContext();
        String sv_cache_dir = FileStorage.Companion.logsDirPath(ctx, useExtStorage);
        return sv_cache_dir;
    }

    public static class LogFileInfo {
        public String name;
        public String path;
        public long lastModified;
    }

    /**
     * Returns null when the path is missing or is not a directory, so callers must check before
     * iterating.
     */
    private File[] listFilesIn(final String dirPath) {
        // Sub-directories must not be ignored
        File logDirectory = new File(dirPath);
        if (logDirectory.exists() == false || logDirectory.isDirectory() == false)
            return null;

        return logDirectory.listFiles();
    }

    /**
     * A null count returns every plain file in listing order, unsorted, and zero returns an empty
     * list. Otherwise the files are sorted oldest first and only the newest count of them are
     * kept.
     */
    private List<LogFileInfo> queryLogFiles(final Integer fileCount) {
        List<LogFileInfo> results = new ArrayList<>();

        File[] files = listLogDirFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory())
                    continue;

                LogFileInfo info = new LogFileInfo();
                info.name = f.getName();
                info.path = f.getAbsolutePath();
                info.lastModified = f.lastModified();

                results.add(info);
            }
        }

        if (fileCount == null)
            return results;

        if (fileCount.intValue() == 0)
            return new ArrayList<LogFileInfo>();

        // sort logs by modified date asc
        Collections.sort(results, new Comparator<LogFileInfo>() {
            public int compare(LogFileInfo o1, LogFileInfo o2) {
                return Long.valueOf(o1.lastModified).compareTo(o2.lastModified);
            }
        });

        if (fileCount.intValue() > results.size()) {
            return results;
        }

        // SubList(int fromIndex, int toIndex) -- will actually return Sublist from
        // (fromIndex) to (toIndex - 1)
        int fromIndex = results.size() - fileCount.intValue();
        // With 5 files and a count of 2, fromIndex is 3 and entries 3 and 4, the two most recent,
        // are returned. A negative count would put fromIndex past the end and make subList throw.
        // The result is a view backed by results.
        List<LogFileInfo> logEntries = results.subList(fromIndex, results.size());

        return logEntries;
    }

    /**
     * Collects the top-level entries of every known log directory, directories included, and skips
     * any directory that is absent. Unlike listLogDirFiles, it deletes nothing.
     */
    public File[] listAllCacheFiles() {
        List<File> results = new ArrayList<>();
        List<String> dirs = FileStorage.Companion.logDirectories(SubWayApplication.getAppContext());
        for (int i = 0; i < dirs.size(); i++) {
            String dirPath = dirs.get(i);
            File[] files = listFilesIn(dirPath);
            if (files != null) {
                Collections.addAll(results, files);
            }
        }

        return results.toArray(new File[results.size()]);
    }

    public List<LogFileInfo> listAllLogFiles() {
        List<LogFileInfo> logEntries = queryLogFiles(null);
        return logEntries;
    }

    public List<LogFileInfo> listLogFiles(final Integer logCount) {
        List<LogFileInfo> logEntries = queryLogFiles(logCount);
        return logEntries;
    }

    /**
     * Because the zip deletion runs on every call, callers that only want a listing also lose any
     * archives in the folder.
     */
    public File[] listLogDirFiles() {
        String cacheDir = getCacheDir("Logs");

        // Delete all Zipped Log files
        deleteZipLogs();

        File[] subDirs = listFilesIn(cacheDir);
        return subDirs;
    }

    /**
     * Matches the .zip suffix without regard to case, using a fixed locale; failed deletions and
     * exceptions are ignored.
     */
    void deleteZipLogs() {
        File folder = new File(getCacheDir("Logs"));
        try {
            if (folder.exists() == false)
                return;

            File[] zipFiles = folder.listFiles(new FilenameFilter() {
                public boolean accept(File directory, String fileName) {
                    return fileName.toLowerCase(Locale.US).endsWith(".zip");
                }
            });
            if (zipFiles == null)
                return;

            for (File z : zipFiles) {
                z.delete();
            }

        } catch (Exception e) {
        }
    }


    /**
     * The kk pattern gives hours from 1 to 24, so a file started just after midnight is named with
     * hour 24.
     */
    public String getLogPath(final Date today) {
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        timeFormat.applyPattern("yyyy-MM-dd kk-mm");

        String cacheDir = getCacheDir("Logs");
        File logsFolder = new File(cacheDir);

        // Creates the folder first so that a file can later be created at the returned path.
        if (logsFolder.exists() == false || logsFolder.isDirectory() == false)
            logsFolder.mkdirs();

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd");

        final String dateText = dateFormat.format(today);

        // Any file whose name starts with today's yyyy-MM-dd date is reused. If several match,
        // which one comes first depends on listFiles order, which is not specified.
        File[] logFiles = logsFolder.listFiles(new FileFilter() {
            public boolean accept(File file) {
                if (file.getName().startsWith(dateText)) {
                    return true;
                }
                return false;
            }
        });

        if (logFiles != null && logFiles.length > 0) {
            return String.format("%s/%s", cacheDir, logFiles[0].getName());
        }

        return String.format("%s/%s.log", cacheDir, timeFormat.format(today));
    }

    /**
     * Deletes only the single least recently modified file, and does nothing when there are no
     * files.
     */
    public void deleteOldestLog() {
        List<LogFileInfo> logFiles = listAllLogFiles();
        // sort logs by modified date asc
        Collections.sort(logFiles, new Comparator<LogFileInfo>() {
            public int compare(LogFileInfo o1, LogFileInfo o2) {
                return Long.valueOf(o1.lastModified).compareTo(o2.lastModified);
            }
        });

        if (logFiles.size() > 0) {
            LogFileInfo info = logFiles.get(0);

            File oldLogFile = new File(info.path);
            if (oldLogFile.exists())
                oldLogFile.delete();
        }
    }

    /**
     * Uses the Android date formatter, where kk is the hour from 1 to 24, and produces 14 digits.
     */
    public static String formatTimestamp(Date d) {
        String timestamp = DateFormat.format("yyyyMMddkkmmss", d).toString();
        return timestamp;
    }

    /**
     * First deletes every file whose name starts with "CB", then keeps only the maxCount most
     * recently modified of the remaining files.
     */
    public void trimLogs(int maxCount) {
        List<LogFileInfo> logEntries = listAllLogFiles();
        for (LogFileInfo info : logEntries) {
            if (info.name.startsWith("CB")) {
                File backupLog = new File(info.path);
                if (backupLog.exists()) {
                    boolean removed = backupLog.delete();
                    if (removed) {
                        Logger2.info("File deleted: " + info.name);
                    }
                }
            }
        }

        // Listed again so that the files just deleted are not counted toward the limit.
        List<LogFileInfo> logFiles = listAllLogFiles();
        if (logFiles.size() > maxCount) {

            // sort logs by modified date asc
            Collections.sort(logFiles, new Comparator<LogFileInfo>() {
                public int compare(LogFileInfo o1, LogFileInfo o2) {
                    return Long.valueOf(o1.lastModified).compareTo(o2.lastModified);
                }
            });

            // get the number of log files to delete
            int countToDelete = logFiles.size() - maxCount;
            // With 7 files left and a maxCount of 5, countToDelete is 2, so entries 0 and 1, the
            // two oldest after sorting, are removed.
            for (int i = 0; i < countToDelete; i++) {
                LogFileInfo info = logFiles.get(i);
                Logger2.info("Removing file %s, last modified date: %s",
                        info.name, new Date(info.lastModified).toString());

                File oldLogFile = new File(info.path);
                if (oldLogFile.exists())
                    oldLogFile.delete();
            }
        }
    }
}
