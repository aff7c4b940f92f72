package com.elmetra.htcone.remote;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Backup and update data behind MainScreen's backup / restore dialog (ConfirmDialogClickListener).
 * A backup is the file backup.mltg in the app's external files folder: a zip archive with the entry "settings"
 * (MainScreen's menu settings as key=value lines) and the saved devices and remotes under their folder names.
 * The backup is written by the first choice of the dialog, which then asks the update server: the setting
 * "updateUrl", answering with two lines, the newest version and its download link.
 */
class MainDialogHelper {

	// The folders (getDir names) and the settings a backup holds
	static final String[] BACKUP_FOLDERS = { "devices", "mydevices", "remotes", "remotes_new" };
	static final String[] SETTINGS = { "ir_method", "orientation", "vibration", "startUpSelection", "startUpTab" };

	final MainScreen screen;
	String updateInfo;
	String downloadUrl;

	MainDialogHelper(final MainScreen screen) {
		this.screen = screen;
	}

	File getBackupFile() {
		return new File(screen.getExternalFilesDir(null), "backup.mltg");
	}

	// An empty file is only the write probe of BackupClickListener
	boolean hasBackup() {
		return getBackupFile().length() > 0;
	}

	String getBackupUri() {
		return Uri.fromFile(getBackupFile()).toString();
	}

	// Date of the backup and how many devices and remotes it holds
	String getBackupInfo() {
		if (!hasBackup()) {
			return screen.getString(R.string.no_backup_found);
		}
		int devices = 0;
		final Set<String> remotes = new HashSet<String>();
		try {
			final ZipFile zip = new ZipFile(getBackupFile());
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				final String[] path = entries.nextElement().getName().split("/");
				if (path.length == 2 && path[0].equals("devices")) {
					devices++;
				} else if (path.length >= 2 && path[0].equals("remotes")) {
					remotes.add(path[1]);
				}
			}
			zip.close();
		} catch (IOException e) {
			return screen.getString(R.string.no_backup_found);
		}
		return screen.getString(R.string.backup_info,
				DateFormat.getDateTimeInstance().format(new Date(getBackupFile().lastModified())), devices, remotes.size());
	}

	// Runs on RestoreDataTask's background thread
	void restoreSettings() {
		final Properties settings = new Properties();
		try {
			final ZipFile zip = new ZipFile(getBackupFile());
			final ZipEntry entry = zip.getEntry("settings");
			if (entry != null) {
				settings.load(zip.getInputStream(entry));
			}
			zip.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(screen).edit();
		for (String key : SETTINGS) {
			final String value = settings.getProperty(key);
			if (value == null) {
				continue;
			}
			if (key.equals("vibration")) {
				editor.putBoolean(key, Boolean.parseBoolean(value));
			} else if (key.equals("startUpTab")) {
				editor.putInt(key, Integer.parseInt(value));
			} else {
				editor.putString(key, value);
			}
		}
		editor.commit();
	}

	// The saved devices and remotes are replaced by those of the backup; runs on a background thread.
	// False when the backup can't be read or its files can't be written
	boolean restoreDevices() {
		try {
			final ZipFile zip = new ZipFile(getBackupFile());
			// Every entry is read through first, so a damaged backup fails before anything is deleted
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				copy(zip.getInputStream(entries.nextElement()), new ByteArrayOutputStream());
			}
			for (String folder : BACKUP_FOLDERS) {
				deleteContents(screen.getDir(folder, 0));
			}
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				final ZipEntry entry = entries.nextElement();
				final String name = entry.getName();
				final int slash = name.indexOf('/');
				if (slash < 0 || !Arrays.asList(BACKUP_FOLDERS).contains(name.substring(0, slash))) {
					continue;
				}
				final File target = new File(screen.getDir(name.substring(0, slash), 0), name.substring(slash + 1));
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					target.getParentFile().mkdirs();
					final OutputStream out = new FileOutputStream(target);
					copy(zip.getInputStream(entry), out);
					out.close();
				}
			}
			zip.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	static void deleteContents(final File folder) {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}

	static void copy(final InputStream in, final OutputStream out) throws IOException {
		final byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		in.close();
	}

	// Saves the settings, devices and remotes to the backup file
	void writeBackup() throws IOException {
		final Properties settings = new Properties();
		final Map<String, ?> prefs = PreferenceManager.getDefaultSharedPreferences(screen).getAll();
		for (String key : SETTINGS) {
			if (prefs.containsKey(key)) {
				settings.setProperty(key, String.valueOf(prefs.get(key)));
			}
		}
		final ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(getBackupFile()));
		zip.putNextEntry(new ZipEntry("settings"));
		settings.store(zip, null);
		for (String folder : BACKUP_FOLDERS) {
			addToZip(zip, screen.getDir(folder, 0), folder + "/");
		}
		zip.close();
	}

	static void addToZip(final ZipOutputStream zip, final File folder, final String path) throws IOException {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				zip.putNextEntry(new ZipEntry(path + file.getName() + "/"));
				addToZip(zip, file, path + file.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(path + file.getName()));
				copy(new FileInputStream(file), zip);
			}
		}
	}

	// Runs on UpdateCheckTask's background thread (only when there are devices or remotes to save):
	// writes the backup, then asks the update server; false when either fails
	boolean checkForUpdate() {
		final String address = PreferenceManager.getDefaultSharedPreferences(screen)
				.getString("updateUrl", screen.getString(R.string.update_url));
		try {
			writeBackup();
			final HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			updateInfo = reader.readLine();
			downloadUrl = reader.readLine();
			reader.close();
			connection.disconnect();
		} catch (IOException e) {
			return false;
		}
		return updateInfo != null && downloadUrl != null;
	}

	String getUpdateInfo() {
		return updateInfo;
	}

	String getDownloadUrl() {
		return downloadUrl;
	}
}
