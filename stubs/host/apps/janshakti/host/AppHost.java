/*
 * The start host (DESIGN §4) stands in for a device and its user: it starts the API stand-in (ApiServer) on loopback,
 * points the app at it (property api.base.url), launches the launcher activity under Robolectric and performs steps.
 * mvn -q test -Dtest=AppHost -Dscript=stubs/scripts/login.txt (default startup.txt) runs a script, printing each step,
 * what happens and screen(), and saving target/screens/NN-<step>.png. Tests: begin() in @Before, does(lines..),
 * screen(), activity(), api(), end() in @After; quiet. A step that cannot be done throws an AssertionError.
 * Steps (# skips a line; ids are names in R.id; * = may come before the launch, which the first other step does):
 *   launch   relaunch (close all, launch again; data kept)   tablet * (sw600dp-w800dp-h1280dp)
 *   grant|deny all|<perm>.. * (CAMERA or android.permission.CAMERA; deny alone: the permission dialog's); answers it
 *   location <lat> <lng> * (GPS and network)   gps|network|server on|off * (server: same port, data kept)
 *   photo <user> <image> * (the agency gives a new photo)   wait [ms] (device time, 1000)   back
 *   tap <id> [n] (the n-th shown; a dialog is modal)   type <id> [text] ($OTP: the last OTP issued)
 *   menu <item-id> (of the showing popup menu)   dialog positive|negative|neutral|item <n> (of the latest dialog)
 *   date <d/M/yyyy> (the showing date picker)   refresh <id> (pull the SwipeRefreshLayout)
 *   camera|pick <image> (answer the pending camera with extra "data" | image picker with the file Uri)
 *   qr <image> (held in front of the started camera)   push <title> | <body> (to MyFirebaseMessagingService)
 *   notification (tap the latest)   web [field=value ..] (submit the form of the page in the WebView)
 * Other apps' screens (camera, picker, browser, settings, permission dialog) wait on the stack until answered or left.
 */
package apps.janshakti.host;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.location.*;
import android.net.*;
import android.service.notification.StatusBarNotification;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.api.ApiClient;
import app.utils.PrefManager;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.utils.MyFirebaseMessagingService;

import com.google.android.gms.vision.CameraSource;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    static final String PKG = "apps.janshakti", PERMS = "android.content.pm.action.REQUEST_PERMISSIONS",
            NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final List<String> SETUP = List.of("launch", "tablet", "grant", "deny", "location", "gps", "network", "server", "photo");
    static Object locationFetcher; // the platform's, put back by end()

    /** An activity of the app (ctl set) or another app's screen (intent only) on the back stack. */
    static class Entry {
        ActivityController<? extends Activity> ctl;
        Activity act;
        Intent intent;
        Entry caller;
        int code;
        boolean resumed, stopped;
    }

    final List<Entry> stack = new ArrayList<>();
    final Map<String, ServiceController<?>> services = new HashMap<>();
    Application app;
    ApiServer api;
    Activity anyActivity;
    MyFirebaseMessagingService messaging;
    Map<String, Object> fetchers;
    String oldBase, webUrl, webHtml;
    boolean launched, quiet = true;
    int step, toasts, notes, starts;

    @Test
    public void run() throws Exception {
        var script = System.getProperty("script", "stubs/scripts/startup.txt");
        var lines = Files.readAllLines(Paths.get(script));
        begin().quiet = false;
        say("API server at " + api.baseUrl() + "\n[host] script " + script);
        new File("target/screens").mkdirs();
        for (var f : new File("target/screens").listFiles()) f.delete();
        int n = 0;
        try {
            for (; n < lines.size(); n++) does(lines.get(n));
            if (!launched) does("launch");
            say("script done");
        } catch (Throwable t) {
            say("script failed at line " + (n + 1) + ": " + t.getMessage());
            throw t;
        } finally {
            end();
            say("server stopped");
        }
    }

    /** Starts a fresh API stand-in, points the app at it and clears the app's static state. */
    public AppHost begin() {
        try {
            app = RuntimeEnvironment.getApplication();
            // a device has its own ANDROID_ID; Robolectric leaves it unset
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(new java.util.Random().nextLong()));
            reset();
            api = new ApiServer();
            oldBase = System.setProperty("api.base.url", api.start());
            // one LocationManager for every context, as on a device (Robolectric keeps its state per context)
            var lm = app.getSystemService(LocationManager.class);
            var f = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
            fetchers = ReflectionHelpers.getStaticField(f.getEnclosingClass(), "SYSTEM_SERVICE_FETCHERS");
            if (locationFetcher == null) locationFetcher = fetchers.get(Context.LOCATION_SERVICE);
            fetchers.put(Context.LOCATION_SERVICE, Proxy.newProxyInstance(f.getClassLoader(), new Class<?>[]{f}, (p, m, x) ->
                    m.getName().equals("getService") ? lm : m.getName().equals("supportsFetchWithoutContext") ? false : m.invoke(locationFetcher, x)));
            return this;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the server and puts back what begin changed. */
    public void end() {
        fetchers.put(Context.LOCATION_SERVICE, locationFetcher);
        api.stop();
        if (oldBase == null) System.clearProperty("api.base.url");
        else System.setProperty("api.base.url", oldBase);
        reset();
    }

    static void reset() {
        ApiClient.instance = null;
        apps.janshakti.database.LocationDatabase.instance = null;
        MainActivity.profilePhoto = null;
        MainActivity.mainHandler = null;
        MainActivity.notificationDot = null;
        MainActivity.isResumed = MyFirebaseMessagingService.i = false;
        PrefManager.preferences = null;
        PrefManager.editor = null;
        com.huawei.hms.mlkit.faceverify.FaceVerificationImpl.InstanceHolder.instance = new com.huawei.hms.mlkit.faceverify.FaceVerificationImpl();
        ReflectionHelpers.setStaticField(CameraSource.class, "current", null);
        ReflectionHelpers.setStaticField(f.c.b.g_2.class, "instance", null);
    }

    public AppHost does(String... lines) {
        for (var line : lines) {
            var w = (line.trim() + " ").split("\\s+", 2);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            try {
                if (!launched && !SETUP.contains(w[0])) perform("launch", "");
                perform(w[0], w[1].trim());
            } catch (Throwable t) {
                throw new AssertionError(line.trim() + ": " + (t instanceof AssertionError ? t.getMessage() : t), t);
            }
        }
        return this;
    }

    public ApiServer api() { return api; }

    void perform(String cmd, String rest) throws Exception {
        say(String.format("%02d %s %s", ++step, cmd, rest).trim());
        toasts = ShadowToast.shownToastCount();
        notes = notifications().length;
        execute(cmd, rest);
        settle();
        if (quiet) return;
        System.out.print(screen());
        var decor = top() == null || top().act == null ? null : top().act.getWindow().getDecorView();
        if (decor == null || decor.getWidth() * decor.getHeight() == 0) return;
        var bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (var d : dialogs()) { // centred over the screen, dimmed
            var dv = d.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.setMatrix(null);
        }
        var png = String.format("target/screens/%02d-%s.png", step, cmd);
        try (var out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot " + png);
    }

    void execute(String cmd, String rest) throws Exception {
        var a = (rest + " 1 1").split("\\s+"); // numbers left out are 1
        var d = latestDialog();
        var top = top();
        var lm = shadowOf(app.getSystemService(LocationManager.class));
        var pm = app.getPackageManager();
        boolean on = rest.equals("on"), deny = cmd.equals("deny");
        switch (cmd) {
            case "launch", "relaunch" -> {
                check(cmd.equals("launch") != launched, launched ? "already launched" : "not launched yet");
                launched = true;
                closeAll();
                start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), -1);
            }
            case "tablet" -> {
                check(!launched, "tablet must come before the launch");
                RuntimeEnvironment.setQualifiers("sw600dp-w800dp-h1280dp");
            }
            case "wait" -> advance(rest.isEmpty() ? 1000 : Long.parseLong(rest));
            case "tap" -> {
                // performClick calls the click listener directly, so unlike a finger on a device
                // no touch event is dispatched and no OnTouchListener or pressed state is
                // involved.
                if (!usable(a[0], Integer.parseInt(a[1])).performClick()) say("note: " + a[0] + " has no click listener");
            }
            // setText replaces the whole text in one go, where a device's keyboard edits it
            // through the input method: TextWatchers still run, but key listeners and editor
            // actions do not.
            case "type" -> ((TextView) usable(a[0], 1)).setText(rest.substring(a[0].length()).trim().replace("$OTP", "" + api.lastOtp()));
            case "back" -> {
                if (top != null && top.act == null) pop(top, Activity.RESULT_CANCELED, null);
                else if (d != null) d.onBackPressed();
                else activity().onBackPressed();
            }
            case "menu" -> {
                var p = ShadowPopupMenu.getLatestPopupMenu();
                var item = p != null && shadowOf(p).isShowing() ? p.getMenu().findItem(id(a[0])) : null;
                check(item != null, "no item " + a[0] + " in a showing popup menu");
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
                p.dismiss();
            }
            case "dialog" -> {
                check(d != null, "no dialog is showing");
                ListView l = null;
                for (var v : all(d.getWindow().getDecorView())) if (v instanceof ListView lv) l = lv;
                int k = List.of("positive", "negative", "neutral").indexOf(a[0]), n = Integer.parseInt(a[1]) - 1;
                var b = k < 0 ? null : d.findViewById(new int[]{android.R.id.button1, android.R.id.button2, android.R.id.button3}[k]);
                if (a[0].equals("item")) check(l != null && n >= 0 && n < l.getCount(), "the dialog has no item " + a[1]);
                else check(b != null && b.isShown(), "the dialog has no " + a[0] + " button");
                if (b != null) b.performClick();
                else l.performItemClick(l.getAdapter().getView(n, null, l), n, l.getItemIdAtPosition(n));
            }
            case "date" -> {
                check(d instanceof DatePickerDialog, "no date picker is showing");
                var dmy = a[0].split("/");
                ((DatePickerDialog) d).updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
            }
            case "refresh" -> {
                var layout = (SwipeRefreshLayout) find(a[0], 1);
                // setRefreshing(true) alone never calls the listener, so onRefresh is invoked by
                // hand through the private mListener field, where on a device the user's pull
                // gesture calls it.
                layout.setRefreshing(true);
                ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
            }
            case "grant", "deny" -> {
                var req = top != null && top.act == null && PERMS.equals(top.intent.getAction()) ? top : null;
                var names = !rest.isEmpty() ? rest.split("\\s+") : req != null ? req.intent.getStringArrayExtra(NAMES) : new String[0];
                if (rest.equals("all")) names = pm.getPackageInfo(PKG, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
                for (int i = 0; i < names.length; i++) names[i] = names[i].contains(".") ? names[i] : "android.permission." + names[i];
                if (deny) shadowOf(app).denyPermissions(names);
                else shadowOf(app).grantPermissions(names);
                // as on a device, once denied the app may show its reason before asking again
                for (var p : req == null ? new String[0] : names) shadowOf(pm).setShouldShowRequestPermissionRationale(p, deny);
                if (req != null) answerPermissions(req);
            }
            case "location" -> {
                var l = new Location("gps");
                l.setLatitude(Double.parseDouble(a[0]));
                l.setLongitude(Double.parseDouble(a[1]));
                // Both providers get this one fix, whose provider name stays gps, whereas a
                // device's network provider reports its own position under the name network.
                for (var p : List.of("gps", "network")) lm.simulateLocation(p, l);
            }
            case "gps" -> {
                lm.setLocationEnabled(on);
                for (var p : List.of("gps", "network")) lm.setProviderEnabled(p, on);
            }
            case "network" -> shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!on ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            case "server" -> {
                if (on) api.start();
                else api.stop();
            }
            case "photo" -> {
                check(api.employee(a[0]) != null, "no employee " + a[0]);
                api.setPhoto(a[0], Files.readAllBytes(Paths.get(a[1])));
            }
            // The whole decoded image goes back in "data", whereas a device's camera app returns
            // only a small thumbnail there when no output Uri is given.
            case "camera" -> pop(external("android.media.action.IMAGE_CAPTURE"), Activity.RESULT_OK, new Intent().putExtra("data", bitmap(a[0])));
            // The answer is a file Uri of the given path, whereas a device's picker usually
            // answers with a content Uri.
            case "pick" -> pop(external(Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(a[0]).getAbsoluteFile())));
            case "qr" -> check(CameraSource.showToCamera(bitmap(a[0])), "no camera is running");
            case "push" -> {
                var tb = (rest + "|").split("\\s*\\|\\s*");
                if (messaging == null) messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
                messaging.onMessageReceived(new RemoteMessage(tb[0], tb.length > 1 ? tb[1] : "", Map.of()));
            }
            case "notification" -> {
                StatusBarNotification s = null;
                for (var n : notifications()) if (s == null || n.getPostTime() >= s.getPostTime()) s = n;
                check(s != null && s.getNotification().contentIntent != null, "no notification to tap");
                s.getNotification().contentIntent.send();
                if ((s.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) app.getSystemService(NotificationManager.class).cancel(s.getTag(), s.getId());
            }
            case "web" -> web(rest.isEmpty() ? new String[0] : rest.split("\\s+"));
            default -> throw new AssertionError("unknown step: " + cmd);
        }
    }

    /** Starts an intent: an activity of the app goes on the stack and runs; anything else waits there for an answer. */
    void start(Intent intent, int code) throws Exception {
        var ri = app.getPackageManager().resolveActivity(intent, 0);
        var cn = intent.getComponent() != null ? intent.getComponent() : ri == null ? null : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) closeAll();
        boolean perms = PERMS.equals(intent.getAction()), granted = perms;
        var e = new Entry();
        var caller = e.caller = top();
        e.intent = intent;
        e.code = code;
        pause(caller);
        var forResult = code >= 0 ? " for result " + code : "";
        stack.add(e);
        if (cn != null && PKG.equals(cn.getPackageName())) {
            say("start " + cn.getClassName().replaceFirst(".*\\.", "") + forResult);
            e.act = anyActivity = (e.ctl = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent)).get();
            e.ctl.setup();
            e.resumed = true;
        } else say(perms ? describe(intent) : "external screen: " + describe(intent) + forResult);
        if (!perms && caller != null) stop(caller);
        for (var n : perms ? intent.getStringArrayExtra(NAMES) : new String[0]) granted &= app.checkSelfPermission(n) == 0;
        if (granted) answerPermissions(e);
    }

    /** Takes an entry off the stack, hands its result to the caller and brings back the one below. */
    void pop(Entry e, int result, Intent data) {
        var below = e == top() && stack.size() > 1 && stack.get(stack.size() - 2).act != null ? stack.get(stack.size() - 2) : null;
        stack.remove(e);
        pause(e);
        if (below != null && below.stopped) below.ctl.restart();
        var caller = e.caller;
        if (e.code >= 0 && caller != null && caller.act != null && stack.contains(caller)) {
            if (!PERMS.equals(e.intent.getAction())) say((e.act == null ? describe(e.intent) : name(e.act)) + " returns "
                    + (result == -1 ? "RESULT_OK" : result == 0 ? "RESULT_CANCELED" : result) + " to " + name(caller.act));
            shadowOf(caller.act).receiveResult(e.intent, result, data);
        }
        if (below != null && !below.resumed) below.ctl.resume();
        if (below != null) below.resumed = !(below.stopped = false);
        close(e);
    }

    static void pause(Entry e) {
        if (e != null && e.resumed) e.ctl.pause();
        if (e != null) e.resumed = false;
    }

    static void stop(Entry e) {
        pause(e);
        if (!e.stopped && e.act != null) e.ctl.stop();
        e.stopped = true;
    }

    static void close(Entry e) {
        stop(e);
        if (e.act != null) e.ctl.destroy();
    }

    void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i));
        stack.clear();
    }

    /** Launches what was started, pops what finished, runs started services; true when anything happened. */
    boolean follow() throws Exception {
        boolean progress = false;
        for (var e : stack) if (e.act != null) e.act = e.ctl.get(); // recreate() makes a new instance
        var started = new ArrayList<ShadowActivity.IntentForResult>();
        for (ShadowActivity.IntentForResult r; anyActivity != null && (r = shadowOf(anyActivity).getNextStartedActivityForResult()) != null; ) {
            started.add(0, r);
            shadowOf(app).getNextStartedActivity();
        }
        // a result never comes back across tasks (FLAG_ACTIVITY_NEW_TASK)
        for (var s : started) start(s.intent, (s.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 ? -1 : s.requestCode);
        for (var e : new ArrayList<>(stack)) {
            if (e.act == null || !e.act.isFinishing() || !stack.contains(e)) continue;
            say(name(e.act) + " finished");
            pop(e, shadowOf(e.act).getResultCode(), shadowOf(e.act).getResultIntent());
            progress = true;
        }
        for (Intent si; (si = shadowOf(app).getNextStartedService()) != null; progress = true) {
            var name = si.getComponent().getClassName();
            var c = services.get(name);
            if (c == null) say("service " + name.replaceFirst(".*\\.", "") + " created");
            if (c == null) services.put(name, c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), si).create());
            else c.withIntent(si);
            // One counter feeds the start ids of every service here, whereas Android counts start
            // ids for each service separately.
            c.startCommand(0, ++starts);
        }
        services.values().removeIf(c -> shadowOf(c.get()).isStoppedBySelf() && c.destroy() != null);
        return progress || !started.isEmpty();
    }

    /** Idles the main looper and follows started components until nothing happens for 200 ms (at most 15 s). */
    void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        for (int calm = 0; calm < 5; Thread.sleep(50)) {
            boolean progress = !looper().isIdle();
            // idle runs only what is already due and never moves the device clock, so anything
            // posted with a delay waits for a wait step, whereas on a device it fires as time
            // passes.
            looper().idle();
            calm = progress | follow() || busy() ? 0 : calm + 1;
            if (System.currentTimeMillis() < end) continue;
            say("note: still busy after 15 s");
            return;
        }
    }

    /** Lets device time pass in 100 ms slices, waiting for background work in between. */
    void advance(long ms) throws Exception {
        for (long left = ms; left > 0; left -= 100) {
            looper().idleFor(Duration.ofMillis(Math.min(100, left)));
            follow();
            // The device clock stands still during this wait, so work on other threads costs no
            // device time, whereas a device's clock keeps running while that work goes on.
            for (long end = System.currentTimeMillis() + 15000; busy() && System.currentTimeMillis() < end; follow()) {
                Thread.sleep(20);
                looper().idle();
            }
        }
    }

    /** The server answering, or a worker thread of the app (executor, OkHttp, plain thread) running. */
    boolean busy() {
        for (var t : Thread.getAllStackTraces().keySet()) {
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE && t.getName().matches("(pool-|OkHttp|Thread-|AsyncTask).*")) return true;
        }
        return api.busy();
    }

    /** As printed after a step: the foreground screen's and dialogs' texts with ids, the step's toast and notifications, a popup menu. */
    public String screen() {
        var out = new StringBuilder();
        var top = top();
        if (top == null) out.append(launched ? "no activity: the app is closed\n" : "not launched yet\n");
        else if (top.act == null) out.append("foreground: external screen " + describe(top.intent) + "\n");
        else texts(top.act.getWindow().getDecorView(), out.append("screen: " + name(top.act) + "\n"), "    ");
        for (var d : dialogs()) texts(d.getWindow().getDecorView(), out.append("    dialog " + name(d) + ":\n"), "      ");
        if (ShadowToast.shownToastCount() > toasts) out.append("toast: " + ShadowToast.getTextOfLatestToast() + "\n");
        var active = notifications();
        for (var s : active.length != notes ? active : new StatusBarNotification[0]) {
            var x = s.getNotification().extras;
            out.append("notification: " + x.getCharSequence(Notification.EXTRA_TITLE) + " | " + x.getCharSequence(Notification.EXTRA_TEXT) + "\n");
        }
        var p = ShadowPopupMenu.getLatestPopupMenu();
        if (p == null || !shadowOf(p).isShowing()) return out.toString();
        var items = new StringJoiner(", ", "popup menu: ", "\n");
        for (int i = 0; i < p.getMenu().size(); i++) {
            var item = p.getMenu().getItem(i);
            if (item.isVisible()) items.add("[" + name(item.getItemId()) + "] " + item.getTitle());
        }
        return out.append(items).toString();
    }

    void texts(View root, StringBuilder out, String indent) {
        for (var v : all(root)) {
            var id = name(v.getId());
            var hint = v instanceof TextView t ? t.getHint() : null;
            var line = !v.isShown() ? null
                    : v instanceof EditText e ? "edit \"" + e.getText() + "\"" + (e.length() == 0 && hint != null ? " (hint: " + hint + ")" : "")
                    : v instanceof TextView t && t.length() > 0 ? (v instanceof Button ? "button " : "") + t.getText()
                    + (v instanceof CompoundButton c ? (c.isChecked() ? " [on]" : " [off]") : "")
                    : hint != null ? "(hint: " + hint + ")"
                    : v instanceof WebView w ? "web page " + shadowOf(w).getLastLoadedUrl()
                    : id != null && (v.isClickable() || v instanceof ImageView) ? "(" + name(v) + ")" : null;
            if (line != null) out.append(indent + (id != null ? "[" + id + "] " : "") + (line + (v.isEnabled() ? "" : " (disabled)")).replace("\n", " / ") + "\n");
        }
    }

    /** Posts the form of the page in the foreground WebView with the given fields and shows the answer. */
    void web(String[] fields) throws Exception {
        WebView view = null;
        for (var v : all(activity().getWindow().getDecorView())) if (v instanceof WebView w) view = w;
        check(view != null, "no WebView on " + name(activity()));
        var page = new URL(shadowOf(view).getLastLoadedUrl());
        var html = page.toString().equals(webUrl) ? webHtml : read(page.openStream());
        say("web page " + page + ": " + plain(html));
        var form = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        check(form.find(), "the page has no form");
        var values = new LinkedHashMap<String, String>();
        // Only inputs whose name attribute comes before a value attribute are collected, whereas a
        // browser submits named inputs whatever the attribute order.
        for (var m = Pattern.compile("<input[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(html); m.find(); ) values.put(m.group(1), m.group(2));
        for (var f : fields) values.put(f.split("=", 2)[0], f.split("=", 2)[1]);
        var body = new StringJoiner("&");
        values.forEach((k, v) -> body.add(URLEncoder.encode(k, UTF_8) + "=" + URLEncoder.encode(v, UTF_8)));
        var post = (HttpURLConnection) new URL(page, form.group(1)).openConnection();
        post.setDoOutput(true); // a form POST; a redirect is followed with a GET
        post.getOutputStream().write(body.toString().getBytes(UTF_8));
        webHtml = read(post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream());
        webUrl = post.getURL().toString();
        say("web page " + webUrl + ": " + plain(webHtml));
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        // Robolectric's WebView only records this URL and fetches nothing, whereas a device's
        // WebView would request webUrl again with a GET.
        view.loadUrl(webUrl);
    }

    static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    static String plain(String html) { return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim(); }

    View find(String name, int n) {
        int id = id(name);
        var views = all(activity().getWindow().getDecorView());
        for (var d : dialogs()) views.addAll(0, all(d.getWindow().getDecorView()));
        var found = views.stream().filter(v -> v.getId() == id).toList();
        var shown = found.stream().filter(View::isShown).toList();
        var pick = shown.size() >= n ? shown : found;
        check(pick.size() >= n, "no view " + name + (n > 1 ? " #" + n : "") + " on " + name(activity()) + "; shown ids:"
                + views.stream().filter(v -> v.isShown() && v.getId() >>> 24 == 0x7f).map(v -> " " + name(v.getId())).reduce("", String::concat));
        return pick.get(n - 1);
    }

    /** The n-th view with that id (a shown one where there are enough), dialogs first; one a user can reach. */
    View usable(String name, int n) {
        var v = find(name, n);
        var d = latestDialog();
        check(d == null || v.getRootView() == d.getWindow().getDecorView(), "a dialog is in front of " + name);
        check(v.isShown(), name + " is not shown");
        check(v.isEnabled(), name + " is disabled");
        return v;
    }

    static List<View> all(View v) {
        var out = new ArrayList<>(List.of(v));
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i)));
        return out;
    }

    int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", PKG);
        check(id != 0, "no id " + name + " in " + PKG + ".R.id");
        return id;
    }

    String name(int id) {
        try {
            return id > 0 ? app.getResources().getResourceEntryName(id) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String name(Object o) { return o.getClass().getSimpleName(); }

    Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    public Activity activity() {
        check(top() != null, "no activity is showing");
        check(top().act != null, "an external screen is in front: " + describe(top().intent));
        return top().act;
    }

    Entry external(String action) {
        for (int i = stack.size() - 1; i >= 0; i--) if (stack.get(i).act == null && action.equals(stack.get(i).intent.getAction())) return stack.get(i);
        throw new AssertionError("no " + action + " request is pending");
    }

    static List<Dialog> dialogs() { return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).toList(); }

    static Dialog latestDialog() { return dialogs().stream().reduce(null, (x, y) -> y); }

    static ShadowLooper looper() { return ShadowLooper.shadowMainLooper(); }

    StatusBarNotification[] notifications() { return shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications(); }

    /** Answers the permission dialog with the current grant state of what it asked for. */
    void answerPermissions(Entry request) {
        var names = request.intent.getStringArrayExtra(NAMES);
        var results = new int[names.length];
        var said = new StringJoiner(", ", "permissions: ", "");
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
            said.add(names[i].replace("android.permission.", "") + (results[i] == 0 ? " granted" : " denied"));
        }
        say(said.toString());
        pop(request, Activity.RESULT_OK, new Intent(PERMS).putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    static Bitmap bitmap(String file) {
        var b = BitmapFactory.decodeFile(file);
        check(b != null, "cannot read image " + file);
        return b;
    }

    static String describe(Intent intent) {
        if (PERMS.equals(intent.getAction())) return "permission dialog " + String.join(", ", intent.getStringArrayExtra(NAMES));
        return (intent.getAction() != null ? intent.getAction() : "" + intent.getComponent()) + (intent.getData() != null ? " " + intent.getData() : "");
    }

    static void check(boolean ok, String failure) {
        if (!ok) throw new AssertionError(failure);
    }

    void say(String s) {
        if (!quiet) System.out.println("[host] " + s);
    }
}
