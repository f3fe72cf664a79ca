package com.talnotec.female.kickboxingfitness.utils;

import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result.Success;
import androidx.work.ListenableWorker.Result;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadAndUnzipWorker
extends Worker {

    // Phương thức giải nén file zip
    public static void unzip(File zipFile, String unzipDestination) {
        try {
            try (ZipInputStream zipInputStream =
                         new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {

                ZipEntry entry;

                while ((entry = zipInputStream.getNextEntry()) != null) {
                    File outputFile = new File(unzipDestination, entry.getName());
                    String canonicalPath = new File(unzipDestination).getCanonicalPath();
                    // ensure that the destination path is always within the destination folder
                    String outputPath = outputFile.getCanonicalPath();
                    // Canonical paths resolve "..", so an entry like "../x" that lands outside the
                    // folder is rejected; the separator suffix keeps a sibling such as "dest2"
                    // from passing as inside "dest".
                    if (!outputPath.equals(canonicalPath) && !outputPath.startsWith(canonicalPath + File.separator)) {
                        throw new Exception("Found Zip Path Traversal Vulnerability with " + unzipDestination);
                    }

                    if (!entry.isDirectory()) {
                        // Existing files are overwritten. Parent folders are created here, since
                        // an archive need not list its folders as entries of their own.
                        outputFile.getParentFile().mkdirs();
                        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                        fileOutputStream.close();
                    } else {
                        outputFile.mkdirs();
                    }

                    zipInputStream.closeEntry();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // doWork reports the failure, so a broken pack is not taken for a finished download.
            throw new IllegalStateException(e);
        }
    }

    public DownloadAndUnzipWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        try {
            String url1 = getInputData().getString("audio_url");
            String folder = getInputData().getString("destination_folder");
            Log.d("DownloadAndUnzipWorker", "url =" + url1 );
            // Tạo một đối tượng URL
            URL url = new URL(url1);

            // Tạo một đối tượng InputStream để đọc dữ liệu từ URL
            InputStream inputStream = FirebasePerfUrlConnection.openStream(url);

            // Tạo một file tạm thời để lưu trữ nội dung của file
            File tempFile = new File(getApplicationContext().getCacheDir(), "temp.zip");

            // Kiểm tra xem file tạm thời đã tồn tại chưa, nếu chưa thì tạo mới
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }

            // Ghi dữ liệu từ InputStream vào file tạm thời
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.close();
            // Close the input stream

            inputStream.close();

            // Kiểm tra thư mục đích
            File destinationDirectory = new File(getApplicationContext().getFilesDir(),folder);
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdirs();
            }

            // The destination folder was created just above so unzip has somewhere to write; this
            // path names the same folder as destinationDirectory.
            unzip(tempFile, getApplicationContext().getFilesDir().getPath() + "/" + folder);

            // Delete the temporary file
            tempFile.delete();
            Log.d("DownloadAndUnzipWorker", "download audio success ");
            return new Success();
        } catch (Exception e) {
            Log.d("DownloadAndUnzipWorker", "download audio fail =" + e);
            e.printStackTrace();
            return new Failure();
        }
    }
}
