/*
 * Exercises the tools tab: the calculator, the angle and ruler screens with their camera previews
 * and permission handling, and the permission helper from g.c.a. open() taps a tool on pager page
 * 1 and builds the activity it starts, keys() presses calculator buttons and reads the display,
 * and answerPermission() feeds a result back for the last permission request Robolectric recorded.
 * Camera state is checked on Robolectric's shadow Camera, reached through private fields read by
 * reflection, and the camera permission is granted or denied on the application before each step.
 */
package tai.problem.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.c.a.d_2;
import g.c.a.j_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import tai.problem.solving.activty.AngleActivity;
import tai.problem.solving.activty.JsqActivity;
import tai.problem.solving.activty.Ruler1Activity;
import tai.problem.solving.view.ruler.camera.CameraManager;
import tai.problem.solving.view.ruler.camera.RulerView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Activity> T open(int id, Class<T> type) {
        Intent intent = Host.tap(main, 1, id);
        // Fails early if the tap opened a different screen than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the calculator's keys in turn and returns what it shows. */
    static String keys(Activity calculator, int... ids) {
        // Nothing is reset between calls, so each keys() call continues from what the display
        // already shows; the calculator tests chain their sequences this way.
        for (int id : ids) {
            calculator.findViewById(id).performClick();
        }
        return ((TextView) calculator.findViewById(R.id.tv_calc)).getText().toString();
    }

    /** Answers the app's pending permission request. */
    static void answerPermission(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only one result is sent, 0 being PackageManager.PERMISSION_GRANTED and -1
        // PERMISSION_DENIED, so this suits requests for a single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted ? 0 : -1});
        // The app may post its reaction to the result, so the looper runs before callers check it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculatorWorksThroughItsKeys() {
        JsqActivity calc = open(R.id.qib1, JsqActivity.class);
        assertEquals("计算器", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) calc.findViewById(R.id.top_bar)).getTopBar().getTitle().toString());
        // Results are shown as doubles: 7 ÷ 2 gives 3.5, and 3 × 4 in the next line gives "12.0",
        // not "12".
        assertEquals("3.5", keys(calc, R.id.btn_7, R.id.btn_divide, R.id.btn_2, R.id.btn_equals));
        assertEquals("12.0", keys(calc, R.id.btn_clear, R.id.btn_3, R.id.btn_multiply, R.id.btn_4, R.id.btn_equals));
        assertEquals("-4.0", keys(calc, R.id.btn_clear, R.id.btn_2, R.id.btn_minus, R.id.btn_5, R.id.btn_minus, R.id.btn_1, R.id.btn_equals));
        // 200 followed by % divides by 100, giving 2.0.
        assertEquals("2.0", keys(calc, R.id.btn_clear, R.id.btn_2, R.id.btn_0, R.id.btn_0, R.id.btn_percent));
        // A second dot in the same number is ignored, so "1.5" stays; the delete in the next line
        // then removes the 5.
        assertEquals("1.5", keys(calc, R.id.btn_clear, R.id.btn_1, R.id.btn_dot, R.id.btn_5, R.id.btn_dot));
        assertEquals("1.", keys(calc, R.id.btn_delete));
        // Operators on an empty display are ignored, leaving it empty.
        assertEquals("", keys(calc, R.id.btn_clear, R.id.btn_plus, R.id.btn_divide));
    }

    @Test
    public void calculatorKeepsTheSignAndOneOperator() {
        JsqActivity calc = open(R.id.qib1, JsqActivity.class);
        // A dot on an empty display gets a leading zero.
        assertEquals("0.", keys(calc, R.id.btn_dot));
        // A dot straight after an operator is ignored, so the display stays "5÷".
        assertEquals("5÷", keys(calc, R.id.btn_clear, R.id.btn_5, R.id.btn_divide, R.id.btn_dot));
        // Equals with no second operand drops the operator and leaves "5" as it was, with no ".0".
        assertEquals("5", keys(calc, R.id.btn_equals));
        // Division is floating-point, so 5 ÷ 0 shows Infinity instead of throwing.
        assertEquals("Infinity", keys(calc, R.id.btn_divide, R.id.btn_0, R.id.btn_equals));
        assertEquals("-3.0", keys(calc, R.id.btn_clear, R.id.btn_2, R.id.btn_minus, R.id.btn_5, R.id.btn_equals));
        // The leading minus of -3.0 is kept as the number's sign, so + 2 gives -1.0 rather than a
        // second subtraction.
        assertEquals("-1.0", keys(calc, R.id.btn_plus, R.id.btn_2, R.id.btn_equals));
        // A trailing operator with no operand is dropped on equals.
        assertEquals("-1.0", keys(calc, R.id.btn_minus, R.id.btn_equals));
        // Only one pending operator is shown, "-1.0-1.5", with the second dot ignored as before;
        // equals then gives -2.5.
        assertEquals("-1.0-1.5", keys(calc, R.id.btn_minus, R.id.btn_1, R.id.btn_dot, R.id.btn_5, R.id.btn_dot));
        assertEquals("-2.5", keys(calc, R.id.btn_equals));
        // Three deletes take "-2.5" down to "-", and percent on a bare sign is ignored.
        assertEquals("-", keys(calc, R.id.btn_delete, R.id.btn_delete, R.id.btn_delete, R.id.btn_percent));
        // 1 % % is 0.01 then 0.0001, and + 2 gives 2.0001.
        assertEquals("2.0001", keys(calc, R.id.btn_clear, R.id.btn_1, R.id.btn_percent, R.id.btn_percent, R.id.btn_plus, R.id.btn_2, R.id.btn_equals));
        // 12345678 × 3 = 37037034; Java prints doubles of 10^7 or more in E notation, hence
        // "3.7037034E7".
        assertEquals("3.7037034E7", keys(calc, R.id.btn_clear, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8,
                R.id.btn_multiply, R.id.btn_3, R.id.btn_equals));
    }

    @Test
    public void angleViewPreviewsTheCameraOnlyWithPermission() {
        // Granted up front so the first tap can open the camera without any request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AngleActivity angle = open(R.id.qib2, AngleActivity.class);
        angle.findViewById(R.id.qib_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(angle.findViewById(R.id.qib_camera).isSelected());
        SurfaceView surface = angle.findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Robolectric's fake holder does not fire its callbacks by itself, so surfaceCreated is
        // called by hand to let the preview start.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // CameraManager is used as a singleton here, and its private camera field is read to reach
        // the shadow camera.
        Camera camera = ReflectionHelpers.getField(CameraManager.getInstance(), "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        angle.findViewById(R.id.qib_camera).performClick();
        assertFalse(angle.findViewById(R.id.qib_camera).isSelected());
        // Turning the camera off releases it rather than only stopping the preview.
        assertTrue(shadowOf(camera).isReleased());

        // With the permission now denied, the tap raises a request, which is answered with a
        // refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        angle.findViewById(R.id.qib_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerPermission(angle, false);
        assertFalse(angle.findViewById(R.id.qib_camera).isSelected());
        // Choosing "是" (yes) in the dialog shown after the refusal opens this app's details page
        // in system settings, started for a result with request code 1025.
        Host.tapInDialog("是");
        ShadowActivity.IntentForResult settings = shadowOf(angle).getNextStartedActivityForResult();
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:tai.problem.solving", settings.intent.getDataString());
    }

    @Test
    public void rulerSwitchesUnitsAndCamera() {
        Ruler1Activity ruler = open(R.id.qib3, Ruler1Activity.class);
        RulerView rulerView = ruler.findViewById(R.id.rulerView);
        // The second unit button sets RulerView's private unitType to 1.
        ruler.findViewById(R.id.rb_ruler2).performClick();
        assertEquals(1, (int) ReflectionHelpers.getField(rulerView, "unitType"));

        CompoundButton cameraSwitch = ruler.findViewById(R.id.switchCamera);
        // Without the camera permission, checking the switch raises a request; refusing it
        // unchecks the switch and leaves a dialog showing.
        cameraSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        answerPermission(ruler, false);
        assertFalse(cameraSwitch.isChecked());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the permission is granted no request is raised, and the texture view is visible
        // right away, without idling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameraSwitch.setChecked(true);
        TextureView textureView = ruler.findViewById(R.id.textureView);
        assertEquals(android.view.View.VISIBLE, textureView.getVisibility());
        // The surface-texture callback is invoked by hand with texture name 0 and a 100 × 100 size
        // to let the ruler open its camera.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // The camera sits in the activity's private cameraController, read by reflection.
        Object controller = ReflectionHelpers.getField(ruler, "cameraController");
        Camera camera = ReflectionHelpers.getField(controller, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void permissionBuilderAnswersAtOnceOrAfterTheRequest() {
        List<String> results = new ArrayList<>();
        // Each callback is recorded as text so the calls' order and arguments can be compared as
        // one list.
        d_2 listener = new d_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                results.add("granted " + granted + " " + all);
            }

            @Override
            public void b(List<String> denied, boolean never) {
                results.add("denied " + denied + " " + never);
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // CAMERA is passed twice yet appears once in the result; since it is already granted, the
        // "granted" entry comes at once and no request is recorded.
        j_2.k(main).e(Manifest.permission.CAMERA, Manifest.permission.CAMERA).f(listener);
        assertEquals(Arrays.asList("granted [android.permission.CAMERA] true"), results);
        assertNull(shadowOf(main).getLastRequestedPermission());

        results.clear();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // CAMERA is now denied and RECORD_AUDIO was never granted, so after the looper runs a
        // request for both is recorded.
        j_2.k(main).e(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).f(listener);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        // Granting the first and refusing the second gives the "granted" entry with false before
        // the "denied" entry.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("granted [android.permission.CAMERA] false", "denied [android.permission.RECORD_AUDIO] true"), results);
    }
}
