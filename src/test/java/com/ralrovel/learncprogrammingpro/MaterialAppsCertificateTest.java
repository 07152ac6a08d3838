/*
 * Tests three screens that open outside content: the study-material grid, the more-apps grid with
 * its link buttons, and the certificate page. searchGrid is the shared path for both grids. It
 * inflates the options menu into a MenuBuilder, types a query into its SearchView, expects exactly
 * one match, clears the query and returns the first card once the main looper has laid the list
 * out again. openedUrl pops the next recorded intent, so each tap is followed by exactly one read.
 * The tall w400dp-h3000dp window gives the cards room to be laid out, so their view holders exist.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.learncprogrammingpro.activity.ActivityCertificate;
import com.ralrovel.learncprogrammingpro.activity.ActivityMoreApps;
import com.ralrovel.learncprogrammingpro.activity.ActivityPythonMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Study material, more apps and certificate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MaterialAppsCertificateTest {

    /** Checks the grid's size, that a search narrows it and clearing restores it, and gives its first card. */
    static RecyclerView.ViewHolder searchGrid(AppCompatActivity screen, int gridId, int cards, String query) {
        RecyclerView grid = screen.findViewById(gridId);
        assertEquals(cards, grid.getAdapter().getItemCount());
        // The menu is inflated into a fresh MenuBuilder so that the test can reach the SearchView
        // the screen sets up in onCreateOptionsMenu; the query listener on that SearchView is what
        // filters the adapter.
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Passing false for submit fires only the text-change callback. The count is checked right
        // after, without idling the looper, so the filter has to update the adapter synchronously
        // as the text changes.
        search.setQuery(query, false);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Clearing the query must bring back the full list, not leave it at the last match.
        search.setQuery("", false);
        assertEquals(cards, grid.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out the restored items; without it, the holder for
        // position 0 could be missing and null would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(0);
    }

    static String openedUrl(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // recorded intent or null.
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void studyMaterialCardsOpenTheirLinks() {
        ActivityPythonMaterial screen = Robolectric.buildActivity(ActivityPythonMaterial.class).setup().get();
        // The padded, upper-case query must still match exactly one of the 6 cards, so the filter
        // has to cope with case and surrounding spaces.
        RecyclerView.ViewHolder first = searchGrid(screen, R.id.rvMeterial, 6, " MACHINE ");
        ImageView image = first.itemView.findViewById(R.id.imgBackgroud);
        // getCreatedFromResId tells which drawable resource the card image was set from.
        assertEquals(R.drawable.ic_app_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        first.itemView.performClick();
        assertEquals("https://drive.google.com/drive/folders/0ByWO0aO1eI_MX0t3T2cwN1RSZVk", openedUrl(screen));
    }

    @Test
    public void moreAppsOpenTheStoreAndSocialPages() {
        // A browser activity with an https VIEW filter is registered, and checkActivities(true)
        // makes startActivity throw for intents that nothing resolves. The link taps below
        // therefore only pass because that browser can take them.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ActivityMoreApps screen = Robolectric.buildActivity(ActivityMoreApps.class).setup().get();
        // The more-apps grid holds 12 cards and "kotlin" leaves one; tapping it must open that
        // app's store page.
        searchGrid(screen, R.id.rvMoreApps, 12, "kotlin").itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrovel.learnpython", openedUrl(screen));

        screen.findViewById(R.id.btnInsta).performClick();
        assertEquals(screen.getString(R.string.insta_link), openedUrl(screen));
        screen.findViewById(R.id.btnTwiter).performClick();
        assertEquals("https://twitter.com/#!/example_user", openedUrl(screen));
        screen.findViewById(R.id.btnFacebook).performClick();
        assertEquals("https://www.facebook.com/exampleuser1", openedUrl(screen));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        packages.installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/exampleuser1",
                ActivityMoreApps.newFacebookIntent(screen.getPackageManager()).getDataString());
    }

    @Test
    public void certificateShowsTheNamedPage() {
        ActivityCertificate screen = Robolectric.buildActivity(ActivityCertificate.class).setup().get();
        WebView page = screen.findViewById(R.id.webCerti);
        String url = screen.getString(R.string.certi_url);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        ImageView image = screen.findViewById(R.id.imgCerti);
        // No image exists before the page has finished loading.
        assertNull(image.getDrawable());
        // The shadow WebView loads nothing, so the page-finished callback is called by hand; the
        // screen answers by loading a javascript URL that calls changeName in the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals("javascript:changeName('Alex Sample');", shadowOf(page).getLastLoadedUrl());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
        ViewGroup frame = (ViewGroup) page.getParent();
        // Later children of a ViewGroup are drawn over earlier ones, so this holds when the image
        // is hidden or sits beneath the page; the message names the failing case.
        assertTrue("the image covers the page", image.getVisibility() != View.VISIBLE
                || frame.indexOfChild(image) < frame.indexOfChild(page));
        // The cast requires the screen to set a BitmapDrawable; any other drawable type fails here
        // with a ClassCastException.
        Bitmap certificate = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(1748, certificate.getWidth());
        assertEquals(1241, certificate.getHeight());
    }
}
