/*
 * Checks rms_counter against the phone's "counter" record store. Get of an unknown name gives an
 * empty string. Set adds a record for a new name and replaces the record of a known one. Add
 * appends records, and Get returns the last one, until a Set overrides it.
 */
package Common;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import static Midlet.Phone.start;
import static org.junit.Assert.assertEquals;

/** rms_counter's Get, Set and Add over the phone's record store. */
public class RmsCounterTest {

    @BeforeClass
    public static void phone() {
        start(false);
    }

    /**
     * Counts the records in the store rms_counter uses, then closes the store again.
     */
    private static int records() throws Exception {
        RecordStore store = RecordStore.openRecordStore("counter", true);
        int n = store.getNumRecords();
        store.closeRecordStore();
        return n;
    }

    @Test
    public void setAddsOnceThenReplacesAndGetReadsTheNamedValue() throws Exception {
        assertEquals("", rms_counter.Get("Level"));
        rms_counter.Set("Level", "2");
        rms_counter.Set("MaxLevel", "3");
        // The count once both names exist; a second Set of Level must not change it.
        int n = records();
        rms_counter.Set("Level", "7");
        assertEquals(n, records());
        assertEquals("7", rms_counter.Get("Level"));
        assertEquals("3", rms_counter.Get("MaxLevel"));
    }

    @Test
    public void addKeepsEveryRecordAndGetTakesTheLast() throws Exception {
        rms_counter.Add("Name", "first");
        rms_counter.Add("Name", "second");
        assertEquals("second", rms_counter.Get("Name"));
        rms_counter.Set("Name", "both");
        assertEquals("both", rms_counter.Get("Name"));
    }
}
