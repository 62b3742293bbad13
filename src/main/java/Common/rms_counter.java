package Common;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Key/value store over the RMS record store "counter". Each record holds one pair as
 * "#name#value".
 */
public class rms_counter {
	// The name of the record store used to hold the data
	private static String recordStoreName = "counter";

	// Variable to hold the record store
	private static RecordStore recordStore;

	private rms_counter() {
	}

	/**
	 * To get value from RMS with passing attribute name
	 */
	public static String Get(String Attribute) {
		String Output = "";
		try {
			String searchKey;
			// Wrapping the name in '#' marks where the value starts. For example, a record
			// "#HighScore#120" yields "120" for "HighScore".
			searchKey = "#" + Attribute + "#";
			recordStore = RecordStore.openRecordStore(recordStoreName, true);
			// Record IDs 1 through getNumRecords() are scanned. If several records match, the last
			// one wins.
			for (int i = 1; i <= recordStore.getNumRecords(); i++) {
				String list;
				byte[] data;
				data = recordStore.getRecord(i);
				list = new String(data);
				if (list.indexOf(searchKey) >= 0) {
					Output = list.substring(list.indexOf(searchKey)
							+ searchKey.length());
				}
			}
			recordStore.closeRecordStore();
			return Output;
		} catch (RecordStoreException e) {
			// Returns null when the store fails, and "" when no record matches.
			return null;
		}
	}

	/**
	 * To set value to RMS with passing attribute name
	 */
	public static String Set(String Attribute, String value) {
		String Output = "";
		try {
			String searchKey;
			searchKey = "#" + Attribute + "#";
			recordStore = RecordStore.openRecordStore(recordStoreName, true);
			for (int i = 1; i <= recordStore.getNumRecords(); i++) {
				String list;
				byte[] data;
				data = recordStore.getRecord(i);
				list = new String(data);
				if (list.indexOf(searchKey) >= 0) {
					Output = "#" + Attribute + "#" + value;
					recordStore.setRecord(i, Output.getBytes(), 0, Output
							.getBytes().length);
				}
			}
			recordStore.closeRecordStore();
			// This compares references. It holds while Output is still the original "" literal,
			// meaning no record matched, so a new record is added.
			if (Output == "")
				Add(Attribute, value);
			return "";
		} catch (RecordStoreException e) {
			// Returns "" on success and the exception message on failure.
			return e.getMessage();
		}
	}

	/**
	 * To write Data is first time locally if no data is available
	 */
	public static String Add(String Attribute, String Value) {
		try {
			String output;
			recordStore = RecordStore.openRecordStore(recordStoreName, true);
			output = "#" + Attribute + "#" + Value;
			recordStore.addRecord(output.getBytes(), 0, output.getBytes().length);
			recordStore.closeRecordStore();
			return "";
		} catch (RecordStoreException e) {
			return e.getMessage();
		}
	}
}
