/*
 * Stores string values by key in the "counter" record store, each record holding "#key#value".
 * Every method opens the store, creating it if absent, and closes it again before returning,
 * sharing the static recordStore field.
 */
package PrivoNo;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {

	private static String storeName = "counter";
	private static RecordStore recordStore;

	private rms_counter() {
	}

	/**
	 * Returns the text after "#key#" in the last record containing it, "" when none match, or null
	 * on a store error; record "#best#42" gives "42".
	 */
	public static String Get(String key) {
		String result = "";
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
			for (int num = 1; num <= recordStore.getNumRecords(); num++) {
				String Temp = "#" + key + "#";
				byte[] b = recordStore.getRecord(num);
				String ForCompare = new String(b);
				if (ForCompare.indexOf(Temp) >= 0) {
					result = ForCompare.substring(ForCompare.indexOf(Temp)
							+ Temp.length());
				}
			}
			recordStore.closeRecordStore();
			return result;
		} catch (RecordStoreException ex) {
			return null;
		}
	}

	/**
	 * Overwrites every record containing "#key#" with "#key#value"; returns "" on success or the
	 * error message.
	 */
	public static String Set(String key, String value) {
		String result = "";
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);
			for (int num = 1; num <= recordStore.getNumRecords(); num++) {
				String Temp = "#" + key + "#";
				byte[] b = recordStore.getRecord(num);
				String ForCompare = new String(b);
				if (ForCompare.indexOf(Temp) >= 0) {
					result = "#" + key + "#" + value;

					recordStore.setRecord(num, result.getBytes(), 0, result
							.getBytes().length);

				}

			}

			recordStore.closeRecordStore();
			// result stays the initial literal only when no record matched, so the pair is then
			// appended with Add after this store was closed.
			if (result == "") {
				Add(key, value);
			}
			return "";
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}

	}

	/**
	 * Appends a new "#key#value" record without checking for an existing key; returns "" or the
	 * error message.
	 */
	public static String Add(String key, String value) {
		try {
			recordStore = RecordStore.openRecordStore(storeName, true);

			String data = "#" + key + "#" + value;

			recordStore.addRecord(data.getBytes(), 0, data.getBytes().length);

			recordStore.closeRecordStore();
			return "";
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
	}

}
