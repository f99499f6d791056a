/*
 * Robolectric tests that drive the app as a user would. launcher() starts whatever activity the
 * manifest marks as launcher, and open() taps a row there and then starts the Bravaza_Detail that
 * the tap asked for. The tests check the list rows, model lookup, paging through steps and pinch
 * zoom. For the zoom test, pinch() feeds two-finger events built by touch(), and scale() reads the
 * resulting picture scale back from the image matrix.
 */
package com.bravaza.draw.onepiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BravazaTest {

	/** Starts the activity that the manifest names as launcher, as the host does. */
	static Activity launcher() throws Exception {
		// Asking the package manager for the launch intent means the test follows the manifest
		// instead of naming the first activity itself.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// list and its adapter exist when this returns.
		return Robolectric.buildActivity(type, launch).setup().get();
	}

	/** Taps a row of the launcher's list and starts the activity that the tap asks for. */
	static Bravaza_Detail open(int row) throws Exception {
		Activity list = launcher();
		shadowOf((ListView) list.findViewById(android.R.id.list)).performItemClick(row);
		// Robolectric only records the started intent, so open() builds Bravaza_Detail from that
		// same intent to keep its Folder extra.
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Bravaza_Detail.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(Bravaza_Detail.class, started).setup().get();
	}

	@Test
	public void listShowsEveryItemWithIconNameAndLevel() throws Exception {
		ListView list = launcher().findViewById(android.R.id.list);
		// The model holds 27 items, so the list must have 27 rows.
		assertEquals(27, list.getAdapter().getCount());
		for (int i = 0; i < 27; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(Bravaza_Model.Items.get(i).Name,
					((TextView) row.findViewById(R.id.item_title)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.item_image)).getDrawable());
			// Items 21-27 name "Level/.png", which no asset holds.
			assertEquals(i < 20, ((ImageView) row.findViewById(R.id.imgArrow)).getDrawable() != null);
		}
	}

	@Test
	public void getbyIdFindsOnlyLoadedIds() {
		Bravaza_Model.LoadModel();
		// A second LoadModel call must leave the count at 27, which shows that loading again adds
		// no duplicate items.
		Bravaza_Model.LoadModel();
		assertEquals(27, Bravaza_Model.Items.size());
		assertEquals("Draw27", Bravaza_Model.GetbyId(27).FolderName);
		// 28 is one past the last loaded Id, so the lookup finds nothing.
		assertNull(Bravaza_Model.GetbyId(28));
	}

	@Test
	public void tapOpensTheLessonAtItsFirstStep() throws Exception {
		// Row 2 is the third item, whose folder is "Draw3".
		Bravaza_Detail detail = open(2);
		assertEquals("Draw3", detail.getIntent().getStringExtra("Folder"));
		assertEquals(0, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
		assertEquals("Step:1/3", ((TextView) detail.findViewById(R.id.textView_stepsize)).getText());
	}

	@Test
	public void nextAndBackPageThroughTheStepsAndStayPutAtTheEnds() throws Exception {
		Bravaza_Detail detail = open(0);
		ViewPager pager = detail.findViewById(R.id.view_pager);
		TextView label = detail.findViewById(R.id.textView_stepsize);
		View back = detail.findViewById(R.id.prev_image), next = detail.findViewById(R.id.next_image);
		// Back on the first step is ignored, so the pager stays at 0.
		back.performClick();
		assertEquals(0, pager.getCurrentItem());
		next.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Step:2/3", label.getText());
		next.performClick();
		// From step 2 of 3, the first click reaches the last step and the second is ignored.
		next.performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("Step:3/3", label.getText());
		back.performClick();
		assertEquals("Step:2/3", label.getText());
		// A back key press, down then up, finishes the activity.
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void pinchZoomsThePictureBetweenFittedSizeAndLargestZoom() throws Exception {
		ViewPager pager = open(0).findViewById(R.id.view_pager);
		Bravaza_Touch page = (Bravaza_Touch) pager.getChildAt(0);
		float fitted = scale(page);
		// CENTER fitting scales by min(w/iw, h/ih), so this expects the first step's picture to be
		// 120 by 120 pixels.
		assertEquals(Math.min(page.getWidth(), page.getHeight()) / 120f, fitted, 0.001f);
		// Spreading the fingers from 300 to 450 is a 1.5 span ratio; the check asks only for more
		// than 1.2 to leave some margin.
		pinch(page, 300, 450);
		assertTrue(scale(page) > fitted * 1.2f);
		// A span ratio of 200/900 ≈ 0.22 times the earlier zoom of about 1.5 falls below 1, so the
		// zoom clamps at the fitted size and the matrix is reset to exactly fitted.
		pinch(page, 900, 200);
		assertEquals(fitted, scale(page), 0.001f);
		// A tenfold spread, 2000/200, is clamped at MAX_ZOOM, giving four times the fitted scale.
		pinch(page, 200, 2000);
		assertEquals(fitted * Bravaza_Touch.MAX_ZOOM, scale(page), 0.001f);
	}

	static float scale(ImageView page) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		// The zoom scales X and Y alike, so the X scale alone stands for it.
		return values[Matrix.MSCALE_X];
	}

	/** Two fingers on the page, spread from one span to another in ten moves, then lifted. */
	static void pinch(View page, float from, float to) {
		// Pointer index 1 shifted into the action's index bits marks the second finger as the one
		// going down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		page.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, page, from, 1));
		page.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, page, from, 2));
		for (int i = 1; i <= 10; i++)
			page.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, page, from + (to - from) * i / 10, 2));
		page.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, page, to, 2));
		page.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, page, to, 1));
	}

	static MotionEvent touch(int action, View page, float span, int pointers) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// The fingers sit level, one either side of the view's centre, so their distance
			// equals span and the pinch focus stays at the centre; for width 480 and span 300 they
			// sit at x 90 and 390.
			coords[i].x = page.getWidth() / 2f + (i == 0 ? -span : span) / 2;
			coords[i].y = page.getHeight() / 2f;
		}
		// Both times are 0 and metaState, buttons, device, edge flags and flags are 0, with x and
		// y precision 1, and the source is the touchscreen so the events are treated as finger
		// touches.
		return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
