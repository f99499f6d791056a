/*
 * Runs the launcher through BravazaTest.launcher(), draws its decor view into a bitmap of the same
 * size and writes it as target/start.png, then prints that file's absolute path.
 */
package com.bravaza.draw.onepiece;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app under Robolectric, its host, and saves a picture of the launcher's window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity activity = BravazaTest.launcher();
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode on the class is what makes this draw call produce real pixels.
		window.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and FileOutputStream fails if
		// the target folder is missing.
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect here; try-with-resources
			// closes the stream even if compress throws.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
