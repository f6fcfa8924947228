/*
 * Holds a titled group of text lines. toString prints the title and then each line, each followed
 * by a newline.
 */
package app.files;

import java.util.ArrayList;

public class TextSection {
	public String title;
	public ArrayList<String> lines;

	public TextSection(String title) {
		this.title = title;
		this.lines = new ArrayList<>(1);
	}

	public void addLine(String line) {
		lines.add(line);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append(title).append("\n");
		for (String x : lines) {
			s.append(x).append("\n");
		}
		return s.toString();
	}
}
