/*
 * Checks voice pack fetching in two ways. One way goes through the preview screen against a local
 * pack server, with a WorkManager that runs its work inline. The other calls
 * DownloadAndUnzipWorker.unzip directly on zips built by hand. The first test points the stored
 * pack URL at the server, opens PreviewActivity for plan 101, day 0, polls until the last clip
 * lands and compares the folder with what the server ships. The second test checks that a nested
 * entry unpacks under the target folder and that an entry climbing out with ".." throws
 * IllegalStateException.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DownloadAndUnzipWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import voice.VoicePackServer;

/** The preview's voice pack download, from the local voice pack server into files/audio/<lang>/<gender>. */
@RunWith(RobolectricTestRunner.class)
public class VoicePackTest {

    @Test
    public void aMissingVoicePackIsFetchedAndUnpacked() throws Exception {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        AppSettings prefs = new AppSettings(app);
        // The build's own voice_pack_url must already be a loopback address, so the download this
        // screen starts never leaves the machine.
        assertTrue(app.getString(com.talnotec.female.kickboxingfitness.R.string.voice_pack_url).startsWith("http://127.0.0.1:"));
        // Port 0 is passed, so the test never assumes a fixed port and reads the address back
        // through baseUrl() when it writes preferences.
        VoicePackServer server = VoicePackServer.start(0, VoicePackServer.shippedPacks());
        // This test's WorkManager, running its work at once (the app-wide one belongs to the first
        // test's application).
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate swaps the instance WorkManager hands out. The finally block puts null back
        // so later tests do not inherit this inline one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        try {
            // commit() writes synchronously, so both values are in place before the activity below
            // reads them at setup.
            prefs.preferences.edit().putString("VOICE_PACK_URL", server.baseUrl()).putBoolean("FIRST_REMIND", false).commit();
            Intent intent = new Intent(app, PreviewActivity.class);
            Bundle bundle = new Bundle();
            // Plan 101 is taken from the repository's plan map. If that key were absent, null
            // would go into the bundle.
            bundle.putParcelable("PLAN", app.repository.getPlanMap().get(101));
            bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle);
            Robolectric.buildActivity(PreviewActivity.class, intent).setup();

            File folder = new File(app.getFilesDir(), "audio/en/female");
            // The loop allows up to 200 rounds of idling the main looper plus a 25 ms sleep, about
            // 5 seconds. It stops as soon as 60.mp3 exists, and that file is taken as the sign
            // that unpacking finished.
            for (int i = 0; i < 200 && !new File(folder, "60.mp3").exists(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // If the folder was never created, list() returns null and the sort below throws
            // rather than failing the assertion.
            String[] clips = folder.list();
            Arrays.sort(clips);
            assertEquals(Arrays.asList("10.mp3", "20.mp3", "30.mp3", "60.mp3"), Arrays.asList(clips));
            // A byte-for-byte match of one clip against the served source under en/, so a
            // truncated or altered download fails here.
            assertArrayEquals(Files.readAllBytes(new File(VoicePackServer.shippedPacks(), "en/30.mp3").toPath()),
                    Files.readAllBytes(new File(folder, "30.mp3").toPath()));
        } finally {
            WorkManagerImpl.setDelegate(null);
            server.stop();
        }
    }

    /**
     * Builds a zip named pack.zip in dir with one entry holding the bytes 1, 2, 3. Each call
     * overwrites the previous pack.zip.
     */
    private static File pack(File dir, String entry) throws Exception {
        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return zip;
    }

    @Test
    public void aPackWithoutFolderEntriesUnpacksAndAnEntryOutsideTheFolderFails() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File folder = new File(cache, "audio/en");
        // female/10.mp3 has no directory entry of its own in the zip, so unzip must create female/
        // itself.
        DownloadAndUnzipWorker.unzip(pack(cache, "female/10.mp3"), folder.getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder, "female/10.mp3").toPath()));
        try {
            // "../outside.mp3" resolves to cache/audio/outside.mp3, outside audio/en. Returning
            // normally here would reach fail().
            DownloadAndUnzipWorker.unzip(pack(cache, "../outside.mp3"), folder.getPath());
            fail("the download would be reported as done");
        } catch (IllegalStateException expected) {
        }
    }
}
