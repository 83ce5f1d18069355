/*
 * Drives the app's screens under Robolectric, one job per test. Each test builds an activity from
 * an intent, then taps buttons or moves the main looper's clock forward. It then checks the next
 * started intent, the shown texts and toasts, or private fields read by reflection. The screens
 * chain as launcher P1, splash P2, Menu, Numer, Loading, Checck, the share screens and back to
 * Menu. The tests lean on the stubbed ad and consent SDKs: the stubbed banner's "Ad" text, the
 * stored consent status and the stubbed InterstitialAd that keeps its last request.
 */
package free.up.toip.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Each job of the app, started from its own screens as the manifest and the buttons join them.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its listeners and
     * first-frame work are in place before the test touches it.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * performClick returns true only when a click listener is set, so a tap on a dead button fails
     * here. getNextStartedActivity consumes the oldest unread started intent and gives null when
     * none is queued, so repeated taps each see only their own intent.
     */
    private static Intent tap(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Runs every task posted to the main looper whose delay has come due within the added millis;
     * the screens' timed moves to the next screen happen only through this.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Both the mobile and the Wi-Fi network info are cleared, so neither type reports a network.
     */
    private static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /**
     * getDeclaredField finds only fields declared on type itself, so type must be the declaring
     * class, e.g. P2 for interstitialAd rather than a superclass.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * matches() needs the whole string: "12€" with unit "€" gives 12 and passes for max 39, while
     * "0€", "40€" or "12 €" fail.
     */
    private static void assertOffer(String offer, String unit, int max) {
        Matcher matcher = Pattern.compile("(\\d+)" + unit).matcher(offer);
        assertTrue(offer, matcher.matches());
        int value = Integer.parseInt(matcher.group(1));
        assertTrue(offer, value >= 1 && value <= max);
    }

    /**
     * The three offers that Numer shows as r1, r2 and r3 after Verify.
     */
    private static Intent numberForm(String a1, String a2, String a3) {
        return new Intent().putExtra("a1", a1).putExtra("a2", a2).putExtra("a3", a3);
    }

    /**
     * The extras that Loading hands on to Checck, as loadingOpensCheckAfterFiveSeconds shows.
     */
    private static Intent checkScreen() {
        return new Intent().putExtra("Lref2", "4242").putExtra("Lnmr2", "0612345678").putExtra("Lsol2", "7Go");
    }

    @Test
    public void launcherAsksConsentOnceAndKeepsTheChoice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's MAIN/LAUNCHER filter, the same way the home screen does it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(P1.class.getName(), launch.getComponent().getClassName());

        start(P1.class, launch);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Two rows, one for each option that P1's builder added to the consent form.
        assertEquals(2, form.getListView().getCount());
        // Picks the second row; the log check below shows it stored NON_PERSONALIZED.
        shadowOf(form).clickOnItem(1);

        // Cleared so that only the second launch's log lines are searched.
        ShadowLog.clear();
        start(P1.class, launch);
        assertTrue(ShadowLog.getLogsForTag("P1 ----- : ").stream().anyMatch(log -> log.msg.equals("NON_PERSONALIZED")));
        // The latest dialog is still the first form, so the second launch read the stored choice
        // and showed no new form.
        assertEquals(form, ShadowDialog.getLatestDialog());

        P2 splash = start(P2.class, null);
        // The stubbed InterstitialAd keeps the request it was last loaded with, so the splash's
        // extras can be read back from it.
        InterstitialAd ad = (InterstitialAd) field(splash, P2.class, "interstitialAd");
        AdRequest request = (AdRequest) field(ad, InterstitialAd.class, "request");
        // The stored non-personalized choice reaches the ad request as npa "1" in the AdMob
        // adapter's extras.
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void enterOpensTheSplash() {
        assertEquals(P2.class.getName(), tap(start(P1.class, null), R.id.button2).getComponent().getClassName());
    }

    @Test
    public void splashOpensMenuAfterEightSeconds() {
        P2 splash = start(P2.class, null);
        wait(7900);
        // At 7.9 s nothing has started yet; the next 100 ms reach 8 s exactly.
        assertNull(shadowOf(splash).getNextStartedActivity());
        wait(100);
        assertEquals(Menu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashesWithoutConnectionToastAndStay() {
        disconnect();
        String internet = RuntimeEnvironment.getApplication().getString(R.string.internet);
        // Loading is given an empty intent rather than null; both splashes wait on the same clock
        // below.
        Activity[] splashes = {start(P2.class, null), start(Loading.class, new Intent())};
        // 8 s covers P2's 8 s delay and Loading's 5 s delay, so both have had their chance to move
        // on.
        wait(8000);
        for (Activity splash : splashes) {
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        }
        // One toast from each splash, both with the no-internet text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(internet, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOffersTopUpsAndDataPlans() {
        Menu menu = start(Menu.class, null);
        // "Ad" is the text that the stubbed AdView sets in loadAd, so it proves the banner was
        // loaded.
        assertEquals("Ad", text(menu, R.id.adView));
        Intent topUps = tap(menu, R.id.button33);
        Intent plans = tap(menu, R.id.button444);
        assertEquals(Numer.class.getName(), topUps.getComponent().getClassName());
        assertEquals(Numer.class.getName(), plans.getComponent().getClassName());
        // Each offer must be a whole number with its unit: top-ups from 1€ to 39€, data plans from
        // 1Go to 29Go.
        for (String key : new String[] {"a1", "a2", "a3"}) {
            assertOffer(topUps.getStringExtra(key), "\u20AC", 39);
            assertOffer(plans.getStringExtra(key), "Go", 29);
        }
    }

    @Test
    public void numberFormPicksCountryAndShowsOffersOnVerify() {
        Numer form = start(Numer.class, numberForm("5€", "12€", "39€"));
        // The form shows a numeric reference from 1 to 99999, which Next later sends as
        // "reference".
        int reference = Integer.parseInt(text(form, R.id.textView6606));
        assertTrue(reference >= 1 && reference <= 99999);

        CountryCodePicker picker = form.findViewById(R.id.ccp);
        // rlClickConsumer is the picker's clickable area that opens its country dialog.
        assertTrue(picker.findViewById(com.hbb20.R.id.rlClickConsumer).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(com.hbb20.R.id.editText_search)).setText("France");
        RecyclerView countries = dialog.findViewById(com.hbb20.R.id.recycler_countryDialog);
        // The dialog's list is measured and laid out by hand so that its rows exist as child
        // views; after the "France" search, child 0 is the first match.
        countries.measure(0, 0);
        countries.layout(0, 0, 1000, 2000);
        assertTrue(countries.getChildAt(0).performClick());
        assertEquals("FR", picker.getSelectedCountryNameCode());
        assertFalse(dialog.isShowing());

        // The offer choices stay hidden until Verify accepts a number.
        assertFalse(shown(form, R.id.Rd));
        ((EditText) form.findViewById(R.id.nmra)).setText("0612345678");
        tap(form, R.id.button555);
        assertEquals("5€", text(form, R.id.r1));
        assertEquals("12€", text(form, R.id.r2));
        assertEquals("39€", text(form, R.id.r3));
        assertTrue(shown(form, R.id.textView8) && shown(form, R.id.Rd) && shown(form, R.id.button06));
    }

    @Test
    public void numberFormRefusesEmptyNumberAndMissingOffer() {
        Numer form = start(Numer.class, numberForm("1Go", "2Go", "3Go"));
        // Verify with an empty number gives the errNum toast and leaves Next hidden.
        tap(form, R.id.button555);
        assertEquals(form.getString(R.string.errNum), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(form, R.id.button06));

        ((EditText) form.findViewById(R.id.nmra)).setText("0612345678");
        tap(form, R.id.button555);
        // Next with no offer checked starts nothing (null) and gives the errPromo toast.
        assertNull(tap(form, R.id.button06));
        assertEquals(form.getString(R.string.errPromo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextOpensLoadingWithTheChosenOffer() {
        Numer form = start(Numer.class, numberForm("1Go", "2Go", "3Go"));
        ((EditText) form.findViewById(R.id.nmra)).setText("0612345678");
        tap(form, R.id.button555);
        ((RadioButton) form.findViewById(R.id.r2)).setChecked(true);
        Intent loading = tap(form, R.id.button06);
        assertEquals(Loading.class.getName(), loading.getComponent().getClassName());
        assertEquals(text(form, R.id.textView6606), loading.getStringExtra("reference"));
        assertEquals("0612345678", loading.getStringExtra("numero"));
        assertEquals("2Go", loading.getStringExtra("solde"));
    }

    @Test
    public void loadingOpensCheckAfterFiveSeconds() {
        // Loading renames reference, numero and solde to Lref2, Lnmr2 and Lsol2 for Checck.
        Intent intent = new Intent().putExtra("reference", "4242").putExtra("numero", "0612345678").putExtra("solde", "7Go");
        Loading loading = start(Loading.class, intent);
        wait(4900);
        assertNull(shadowOf(loading).getNextStartedActivity());
        wait(100);
        Intent check = shadowOf(loading).getNextStartedActivity();
        assertEquals(Checck.class.getName(), check.getComponent().getClassName());
        assertEquals("4242", check.getStringExtra("Lref2"));
        assertEquals("0612345678", check.getStringExtra("Lnmr2"));
        assertEquals("7Go", check.getStringExtra("Lsol2"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void checkShowsTheRequestAndItsThreeChoices() {
        Checck check = start(Checck.class, checkScreen());
        assertEquals("Ad", text(check, R.id.adView));
        assertEquals("4242", text(check, R.id.textView17));
        assertEquals("0612345678", text(check, R.id.textView19));
        assertEquals("7Go", text(check, R.id.textView21));
        // button6 goes back to the number form.
        assertEquals(Numer.class.getName(), tap(check, R.id.button6).getComponent().getClassName());

        assertFalse(shown(check, R.id.button9));
        // button7 reveals the three share choices, each opening its own share screen.
        tap(check, R.id.button7);
        assertTrue(shown(check, R.id.button9) && shown(check, R.id.button10) && shown(check, R.id.button11));
        assertEquals(F1.class.getName(), tap(check, R.id.button9).getComponent().getClassName());
        assertEquals(FF2.class.getName(), tap(check, R.id.button10).getComponent().getClassName());
        assertEquals(FFF3.class.getName(), tap(check, R.id.button11).getComponent().getClassName());
    }

    @Test
    public void checkGoesBackToTheNumberFormWithItsOffers() {
        Numer form = start(Numer.class, numberForm("1Go", "2Go", "3Go"));
        ((EditText) form.findViewById(R.id.nmra)).setText("0612345678");
        tap(form, R.id.button555);
        ((RadioButton) form.findViewById(R.id.r2)).setChecked(true);
        // Loading is built from the intent that Next really started, so the extras pass through
        // the whole chain.
        Loading loading = start(Loading.class, tap(form, R.id.button06));
        // 5 s matches Loading's delay before it starts Checck.
        wait(5000);
        Checck check = start(Checck.class, shadowOf(loading).getNextStartedActivity());

        // r1 and r3 showing "1Go" and "3Go" again prove that the first form's offers reach the
        // second form through Loading's and Checck's intents.
        Numer again = start(Numer.class, tap(check, R.id.button6));
        ((EditText) again.findViewById(R.id.nmra)).setText("0612345678");
        tap(again, R.id.button555);
        assertEquals("1Go", text(again, R.id.r1));
        assertEquals("3Go", text(again, R.id.r3));
    }

    @Test
    public void shownInterstitialIsRequestedAgainOnClosing() throws Exception {
        Checck check = start(Checck.class, checkScreen());
        // The stubbed show() clears loaded and calls onAdClosed at once. isLoaded being true
        // afterwards means Checck's listener loaded a new request on closing.
        tap(check, R.id.button7);
        assertTrue(((InterstitialAd) field(check, Checck.class, "interstitialAd")).isLoaded());
    }

    @Test
    public void shareScreensSendTheStoreLinkAndGoBackToMenu() {
        // FFF3 adds nothing to F1, so starting it covers the shared share-screen code.
        F1 share = start(FFF3.class, null);
        assertEquals("Ad", text(share, R.id.adView));
        String message = text(share, R.id.textView28);
        // Expects string a, a number and string aa, separated by single spaces; Pattern.quote
        // keeps any regex characters in the resources literal.
        assertTrue(message, message.matches(Pattern.quote(share.getString(R.string.a)) + " \\d+ " + Pattern.quote(share.getString(R.string.aa))));

        // button15 starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent checked below.
        Intent chooser = tap(share, R.id.button15);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(share.getString(R.string.shareVia), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Free FalcoTopUp", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(share.getString(R.string.shareViaMes)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=free.up.toip.mobil"));

        // button16 leaves the share screen for Menu.
        assertEquals(Menu.class.getName(), tap(share, R.id.button16).getComponent().getClassName());
    }
}
