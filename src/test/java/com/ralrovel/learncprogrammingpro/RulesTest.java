/*
 * Checks two contracts the screens rely on. A TutorialBean written to a Parcel and read back
 * through CREATOR must keep its title, file name, path and read flag, which is what lets it travel
 * as the "bean" extra. DataBinderMapperImpl must throw when a view's tag is missing or names
 * another layout, and give null for a layout id it has no binding for.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;

import com.ralrovel.learncprogrammingpro.model.TutorialBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the screens rest on: the bean survives the parcel of an extra; binding needs the layout's tag. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void beanKeepsItsFieldsThroughAParcel() {
        TutorialBean bean = new TutorialBean();
        bean.setTitle("3. Even or Odd");
        bean.setFileName("3.html");
        bean.setFilePath("file:///android_asset/test/3.html");
        bean.setReaded(true);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Reading must start at offset 0; without rewinding, createFromParcel would begin after
        // the data just written.
        parcel.setDataPosition(0);
        TutorialBean copy = TutorialBean.CREATOR.createFromParcel(parcel);
        assertEquals("3. Even or Odd", copy.getTitle());
        assertEquals("3.html", copy.getFileName());
        assertEquals("file:///android_asset/test/3.html", copy.getFilePath());
        assertTrue(copy.isReaded());
    }

    @Test
    public void binderChecksTheLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // With no tag the mapper must throw. RuntimeException accepts any unchecked type, so the
        // exact kind is not pinned here.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_more_apps));
        view.setTag("layout/activity_certificate_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_more_apps));
        // item_tutorial yields null even though the tag names another layout, so the tag is only
        // compared for layouts the mapper binds.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_tutorial));
    }
}
