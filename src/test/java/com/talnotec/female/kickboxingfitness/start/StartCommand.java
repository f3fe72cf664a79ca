/*
 * Runs the whole start path once as a single test and writes its screen pictures, gated by a
 * system property through its own runner. The test first clears the output folder. It then uses
 * one StartWalk for the first open, the tabs, the custom workout walk and a later open, so the
 * picture numbers and the log run on across all of them.
 */
package com.talnotec.female.kickboxingfitness.start;

import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The README start command: `mvn -B -q test -Dtest=StartCommand -Dstart.screens=true`. It runs the
 * app from its launcher through the first open to the main screen and its tabs, then opens it
 * again, printing each screen and drawing it to target/start-screens/. Without the property it
 * runs nothing, so a plain `mvn test` needs no native graphics.
 */
@RunWith(StartCommand.WhenAsked.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartCommand {

    public static final class WhenAsked extends RobolectricTestRunner {
        public WhenAsked(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            // Unless start.screens is set to true, the runner reports no test methods, so JUnit
            // runs nothing in this class.
            return Boolean.getBoolean("start.screens") ? super.getChildren() : Collections.emptyList();
        }
    }

    @Test
    public void start() throws Exception {
        // start.out can point the pictures elsewhere; only files directly inside the folder are
        // deleted, and listFiles returns null when the folder does not exist yet.
        File out = new File(System.getProperty("start.out", "target/start-screens"));
        File[] old = out.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        StartWalk walk = new StartWalk(out);
        FitnessActivity main = walk.firstOpen();
        walk.screen(main, null);
        walk.tabs(main);
        new CustomWalk(walk).walk(main);
        FitnessActivity again = walk.laterOpen();
        walk.screen(again, "later open");
        System.out.println("PNG files: " + walk.screensDir.getAbsolutePath());
    }
}
