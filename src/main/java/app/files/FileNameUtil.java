/*
 * Builds a file name tagged with the current time in milliseconds. It keeps the extension and
 * strips an earlier underscore-number tag, so repeated calls don't stack suffixes.
 */
package app.files;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileNameUtil {
	public static String buildUniqueName(String file) {
		StringBuilder str = new StringBuilder();
		
		int extIndex = file.lastIndexOf('.');
		String name;
		if (extIndex != -1) {
			name = file.subSequence(0, extIndex).toString();
		} else {
			name = file;
		}
		
		// Drop an earlier "_..." suffix when the name holds an underscore followed by a digit
		Pattern p = Pattern.compile("_\\d");
		Matcher m = p.matcher(name);
		
		if (m.find()) {
			// Cuts at the last underscore, not at the matched one. For example, "clip_3.mp4" gives
			// "clip", then "clip_<millis>.mp4".
			int index = name.lastIndexOf("_");
			if (index != -1) {
				name = name.subSequence(0, index).toString();
			}
		}
		
		str.append(name).append("_").append(new Date().getTime());
		if (extIndex != -1) {
			str.append(file.substring(extIndex));
		}
		
		return str.toString();
	}
}
