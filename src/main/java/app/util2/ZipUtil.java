/*
 * Extracts, builds and counts zip archives with java.util.zip. unzipEncoded streams each entry
 * into the output directory, skipping entries that resolve outside it and anything under __MACOSX,
 * and on API 24+ it can decode names as GBK through ZipStreams. zipFiles writes its inputs flat,
 * by base name, recursing into directories via zipDirInto, and can delete the sources once the
 * archive is closed.
 */
package app.util2;

import android.os.Build;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
	/**
	 * Canonical paths resolve .. segments and symbolic links before the comparison; an IOException
	 * counts as outside.
	 */
	private static boolean isInsideDir(File file, String parentDir) {
		try {
			String parentCanonical = new File(parentDir).getCanonicalPath();
			String fileCanonical = file.getCanonicalPath();
			// 按目录边界比较，防止条目路径越出目标目录
			String parentPrefix = parentCanonical.endsWith(File.separator) ? parentCanonical : parentCanonical + File.separator;
			// The appended separator keeps /out/dir2 from matching /out/dir; the directory itself
			// counts as inside.
			if (fileCanonical.equals(parentCanonical) || fileCanonical.startsWith(parentPrefix)) {
				return true;
			}
		}
		catch (IOException ignored) {}

		return false;
	}

	public static int countEntries(String zipFileName) {
		return countEntriesFiltered(zipFileName, true);
	}

	/**
	 * Errors are swallowed and the count so far is returned, so a missing file gives 0.
	 */
	public static int countEntriesFiltered(String zipFileName, boolean excludeMacosx) {
		int number = 0;
		ZipInputStream inZip = null;
		try {
			inZip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));
			ZipEntry zipEntry = null;

			while((zipEntry = inZip.getNextEntry()) != null) {
				String name = zipEntry.getName();
				// With filtering on, names containing MACOSX anywhere are not counted.
				if (!name.contains("MACOSX") || !excludeMacosx) {
					number++;
				}
				zipEntry = (ZipEntry) zipEntry.clone();
			}
		}
		catch(Exception e) {

		}
		finally {
			if (inZip != null) {
				try { inZip.close(); } catch (IOException ignored) {}
			}
		}
		return number;
	}

	public static void unzip(String zipFileName, String outputDirectory) throws IOException {
		unzipEncoded(zipFileName, outputDirectory, false);
	}

	// 解压缩
	public static void unzipEncoded(String zipFileName, String outputDirectory, boolean useGBK) throws IOException {
		ZipInputStream inZip = null;
		// Entry names are appended directly, so without the slash, out plus a.txt would become
		// outa.txt.
		if (!outputDirectory.endsWith("/")) {
			outputDirectory = outputDirectory+"/";
		}

		byte[] buffer = new byte[4096];
		if (!useGBK) {
			inZip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));
		} else {
			// Before API 24 the Charset constructor is absent, so names fall back to the default
			// UTF-8 decoding.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				CompatInit.init();

				InputStream inputStream = new BufferedInputStream(new FileInputStream(zipFileName));
				inZip = ZipStreams.openZip(inputStream, Charset.forName("gbk"));
			}
			else {
				inZip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileName)));
			}
		}
		ZipEntry zipEntry = null;

		try {
		while ((zipEntry = inZip.getNextEntry()) != null) {
			File file = new File(outputDirectory + zipEntry.getName().trim());
			// An entry named ../x resolves outside the output directory and is skipped without
			// anything being written.
			if (!isInsideDir(file, outputDirectory)) {
				continue;
			}
			if (zipEntry.isDirectory()) {
				if (!file.getAbsolutePath().contains("__MACOSX")) {
					file.mkdirs();
				}
			} else {
				// 过滤 __MACOSX
				if (!file.getAbsolutePath().contains("__MACOSX")) {
					// Parents are created because a file entry may come before its directory
					// entry, or without one.
					File parentFile = file.getParentFile();
					if (parentFile.exists() == false){
						parentFile.mkdirs();
					}
					FileOutputStream fileOutputStream = new FileOutputStream(file);
					try {
						int number = 0;
						// read stops at the end of the current entry, so this loop copies one
						// entry only.
						while ((number = inZip.read(buffer)) > 0) {
							fileOutputStream.write(buffer, 0, number);
						}
					} finally {
						fileOutputStream.close();
					}
				}
			}
			inZip.closeEntry();
		}
		} finally {
			// Closing the zip stream also closes the file stream beneath it.
			inZip.close();
		}
	}

	/**
	 * Any exception returns false; sources are deleted only after a successful close, so a failed
	 * zip keeps them.
	 */
	public static boolean zipFiles(List<File> filesToZip, String targetZipFileName, boolean deleteSrc) {
		ZipOutputStream zipOut = null;
		try {
			File fileZipFile =new File(targetZipFileName);
			if (fileZipFile.exists() == false) fileZipFile.createNewFile();
			zipOut =new ZipOutputStream(new FileOutputStream(fileZipFile));

			for (File fileToZip: filesToZip) {
				if (fileToZip.isFile()){ //需要把目录解开再压缩
					ZipEntry zipEntry =new ZipEntry(fileToZip.getName());
					zipOut.putNextEntry(zipEntry);
					FileInputStream listFileIn =new FileInputStream(fileToZip);
					try {
						byte[] buffer =new byte[4096];
						int len =0;
						while ((len = listFileIn.read(buffer)) != -1) { //len记录读取字节数
							zipOut.write(buffer, 0, len);
						}
					} finally {
						listFileIn.close();
					}
					zipOut.closeEntry();
				}
				else {
					// A directory adds its contents, flattened, and no entry of its own; a null
					// listing is skipped.
					File[] files = fileToZip.listFiles();
					if (files != null) {
						zipDirInto(zipOut, Arrays.asList(files));
					}
				}
			}
			
			zipOut.close();
			zipOut.close();
			
			// delete all source files after zipped
			if (deleteSrc) {
				for (File fileToZip: filesToZip) {
					if (fileToZip.isFile()) {
						FileUtil.deleteFile(fileToZip.getAbsolutePath());
					}
					else {
						FileUtil.deleteFolder(fileToZip);
					}
				}
			}

			return true;
		} catch (Exception e) {
			if (zipOut != null) {
				try { zipOut.close(); } catch (IOException ignored) {}
			}
			return false;
		}
	}

	/**
	 * Nested files at any depth become top-level entries named by their base name.
	 */
	private static void zipDirInto(ZipOutputStream zipOut, List<File> files) throws IOException {
		for (File f : files) {
			if (f.isFile()) {
				zipOut.putNextEntry(new ZipEntry(f.getName()));
				FileInputStream in = new FileInputStream(f);
				try {
					byte[] buffer = new byte[4096];
					int len;
					while ((len = in.read(buffer)) != -1) {
						zipOut.write(buffer, 0, len);
					}
				} finally {
					in.close();
				}
				zipOut.closeEntry();
			} else {
				File[] sub = f.listFiles();
				if (sub != null) {
					zipDirInto(zipOut, Arrays.asList(sub));
				}
			}
		}
	}

}
