/*
 * Path-based filesystem helpers built on java.io.File. They create and delete files and
 * directories, delete and copy folder trees recursively, copy an asset out to a path, and write
 * image bytes before asking the media scanner to index them. saveBitmap hands its output path to
 * insertImage only after the write succeeds. Each copy routine streams through a 1024-byte buffer
 * and closes its streams in finally blocks, so they are closed even when a read or write throws.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
	/**
	 * 创建文件操作
	 * @param fileName 文件的具体路径
	 * @param append 未使用
	 */
	public static void mkFile(String fileName, boolean append) throws IOException {
		// Parent directories are created first so createNewFile does not fail on a missing parent.
		// An existing file is left as it is, because createNewFile then returns false.
		File file = new File(fileName);
		file.getParentFile().mkdirs();
		file.createNewFile();
	}

	/**
	 * 创建文件夹
	 * @param dir
	 * @return
	 */
	public static boolean mkDir(String dir) {
		// mkdirs returns false when the directory already exists, so false does not always mean
		// failure.
		return new File(dir).mkdirs();
	}

	/**
	 * 根据文件路径删除文件
	 * @param fileName
	 * @return
	 */
	public static boolean delFile(String fileName) {
		// delete returns false for a missing path or a non-empty directory.
		return new File(fileName).delete();
	}

	/**
	 * 根据文件夹路径删除文件夹 或文件夹下的文件
	 * @param fileName
	 * @param isFolder true 递归删除文件夹及其下的文件
	 *                 false 只删除该路径本身
	 * @return
	 */
	public static boolean delDir(String fileName, boolean isFolder) {
		// With isFolder false, this is a single delete that fails on a non-empty directory.
		if (isFolder) {
			File file = new File(fileName);

			// 如果dir对应的文件不存在，则退出
			if (!file.exists()) {
				return false;
			} else if (file.isFile()) {
				return file.delete();
			} else if (file.isDirectory()) {
				if (file.listFiles().length == 0) {
					return file.delete();
				}
				int length = file.listFiles().length;
				File[] files = file.listFiles();

				// Depth first: each subdirectory is emptied by the recursive call and then
				// deleted, and each file is deleted. For example, with a/x and a/b/y, the
				// recursion removes y and b, then x, and finally a. Child results are ignored, so
				// only the last delete reports overall success.
				for (int i = 0; i < length; i++) {
					if (files[i].isDirectory()) {
						delDir(files[i].getAbsolutePath(), true);
					}
					files[i].delete();
				}
				return file.delete();
			} else {
				return false;
			}
		} else {
			return new File(fileName).delete();
		}
	}

	/**
	 * 复制文件或文件夹
	 * @param source 原始文件路径
	 * @param target 复制后的文件路径
	 * @param isFolder  false 文件      true 文件夹
	 */
	public static void copy(String source, String target, boolean isFolder) throws IOException {
		// Folder mode creates the target, then streams each file child or recurses into each
		// directory child. Existing target files are overwritten, because FileOutputStream
		// truncates. If list() returns null, the target has been created but nothing is copied.
		if (isFolder) {
			new File(target).mkdirs();
			File sourceDir = new File(source);
			String[] file = sourceDir.list();
			if (file == null) {
				return;
			}
			File temp = null;
			for (int i = 0; i < file.length; i++) {
				// Avoids a doubled separator when source already ends with one.
				if (source.endsWith(File.separator)) {
					temp = new File(source + file[i]);
				} else {
					temp = new File(source + File.separator + file[i]);
				}
				if (temp.isFile()) {
					// Output is closed before input, and both close even if a read or write
					// throws.
					FileInputStream input = new FileInputStream(temp);
					try {
						FileOutputStream output = new FileOutputStream(target + File.separator + temp.getName().toString());
						try {
							byte[] b = new byte[1024];
							int len;
							while ((len = input.read(b)) != -1) {
								output.write(b, 0, len);
							}
							output.flush();
						} finally {
							output.close();
						}
					} finally {
						input.close();
					}
				}
				if (temp.isDirectory()) {// 如果是子文件夹
					copy(source + File.separator + file[i], target + File.separator + file[i], true);
				}
			}
		} else {
			// In file mode a missing source returns silently. An existing target is truncated by
			// the FileOutputStream.
			if (!new File(source).exists()) {
				return;
			}
			InputStream inStream;
			FileOutputStream fs;
			inStream = new FileInputStream(source);
			try {
				File file = new File(target);
				file.getParentFile().mkdirs();
				file.createNewFile();
				fs = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[1024];
					int length;
					while ((length = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, length);
					}
				} finally {
					fs.close();
				}
			} finally {
				inStream.close();
			}
		}
	}

	/**
	 * 拷贝assets下文件夹中的文件到sd卡
	 * @param context
	 */
	public static void assets2Sd(Context context, String assetsFileName, String strOutDirName) {
		// The copy is skipped whenever the output path already exists. An IOException is printed
		// and not rethrown.
		if (!new File(strOutDirName).exists()){
			try {
				copyBigDataToSD(context,assetsFileName,strOutDirName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The output file is opened, and so created or truncated, before the asset is opened. done
	 * becomes true only after the full copy and flush, so any failure deletes the partial file
	 * after closing it, while the exception still propagates.
	 */
	public static void copyBigDataToSD(Context mContext, String strInFileName, String strOutFileName) throws IOException {
		InputStream myInput = null;
		OutputStream myOutput = new FileOutputStream(strOutFileName);
		boolean done = false;
		try {
			try {
				myInput = mContext.getAssets().open(strInFileName);
				byte[] buffer = new byte[1024];
				int length = myInput.read(buffer);
				while(length > 0)
				{
					myOutput.write(buffer, 0, length);
					length = myInput.read(buffer);
				}

				myOutput.flush();
				done = true;
			} finally {
				if (myInput != null) {
					myInput.close();
				}
			}
		} finally {
			myOutput.close();
			if (!done) {
				new File(strOutFileName).delete();
			}
		}

	}

	/**
	 * Always the same name in the app's internal files directory, so each caller of this path
	 * overwrites the previous file.
	 */
	public static File getSaveFile(Context context) {
		return new File(context.getFilesDir(), "pic.jpg");
	}

    /**
     * 保存图片至相册中
     *
     * @param context 上下文
     * @param buf 图像数据
     */
    public static void saveBitmap(Context context, String dirPath, String imageName, byte[] buf) {

        // Shows a toast and writes nothing unless external storage reports MEDIA_MOUNTED.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "请检查存储卡是否可用", Toast.LENGTH_SHORT).show();
            return;
        }

        FileOutputStream fos = null;
        try {
            File path = new File(dirPath);
            if(!path.exists()){
                path.mkdirs();
            }
            // Plain concatenation, so dirPath must end with a separator: "/sdcard/pics/" + "a.jpg"
            // gives "/sdcard/pics/a.jpg".
            String fileName = dirPath +imageName;
            fos = new FileOutputStream(fileName);

            fos.write(buf);

            Toast.makeText(context, "图片已保存到"+fileName, Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            // Returning here skips insertImage; the finally block still closes the stream.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        insertImage(context, dirPath + imageName);
    }

    /**
     * 把文件插入到系统图库
     * @param context
     */
    public static void insertImage(Context context, String imageName) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(imageName);
            Uri contentUri = Uri.fromFile(file);
            media.setData(contentUri);
            context.sendBroadcast(media);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" +
                    Environment.getExternalStorageDirectory())));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                    imageName)));
        }
    }
}
