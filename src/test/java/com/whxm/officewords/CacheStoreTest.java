package com.whxm.officewords;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.dialog.KeyValueStore;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aValueIsReadBackUnderItsNameAfterTheStoresAreMadeAnew() {
        Application app = RuntimeEnvironment.getApplication();
        // a file's tag is kept under the file name, as FileActionCallback and WordDetailActivity use it
        KeyValueStore.put("tag-1", "report.docx");
        KeyValueStore.putBoolean(true, "is_review");
        MMKV.initialize(app); // the stores are made anew and read from their files
        assertEquals("tag-1", KeyValueStore.getString("", "report.docx"));
        assertEquals(Boolean.TRUE, KeyValueStore.get(Boolean.FALSE, "is_review"));
        // a rename moves the tag to the new name
        KeyValueStore.put(KeyValueStore.get("", "report.docx"), "renamed.docx");
        KeyValueStore.delete("report.docx");
        MMKV.initialize(app);
        assertEquals("tag-1", KeyValueStore.getString("", "renamed.docx"));
        assertEquals("", KeyValueStore.getString("", "report.docx"));
    }
}
