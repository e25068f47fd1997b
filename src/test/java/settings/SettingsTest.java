/*
 * Checks how the settings, dictionary and colour files are read. Each file is written into the
 * working directory with Gui.replaceFile and restored when its try block ends. The loaders are
 * called directly, or the whole program is started, and the resulting words and colours are read
 * back. A key with no usable record reads back as the key itself, and a colour with no usable
 * entry as grey.
 */
package settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import view.Gui;
import view.MainWindow;

class SettingsTest {

	@AfterEach
	void closeWindows() {
		Gui.disposeAll();
	}

	@Test
	void languageAndPaletteNamedInTheFilesShowInTheMainWindow() throws Exception {
		// The colours file names the palette "dark" in its first line; BACKGROUND refers to an
		// entry of palette_dark.txt, while MAIN_WINDOW_FONT gives a hex value directly.
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = tst\nlog = no\n");
				AutoCloseable dictionary = Gui.replaceFile("dictionaries/text.tst",
						"QBS DICTIONARY\nTST\n\nTITLE Tytul testowy\n");
				AutoCloseable colours = Gui.replaceFile("color/UserInterfaceColours.txt",
						"##PALETTE dark\nBACKGROUND COLOR_A\nMAIN_WINDOW_FONT #102030\n");
				AutoCloseable palette = Gui.replaceFile("color/palette_dark.txt", "COLOR_A #405060\n")) {
			// startFresh deletes the remembered properties first, so the window is built only from
			// these files.
			MainWindow window = Gui.startFresh();
			JLabel title = Gui.get(window, "lblMainTitle");
			assertEquals("Tytul testowy", title.getText());
			assertEquals(new Color(0x10, 0x20, 0x30), title.getForeground());
			assertEquals(new Color(0x40, 0x50, 0x60), window.getContentPane().getBackground());
		}
	}

	@Test
	void dictionaryWithAWrongHeaderIsNotRead() throws Exception {
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = bad\n")) {
			// Each header breaks one rule: a language code other than the one set in settings, a
			// different first line, and no empty line after the code; in each case the record is
			// not read.
			String[] headers = { "QBS DICTIONARY\nENG\n\n", "QBS WORDS\nBAD\n\n", "QBS DICTIONARY\nBAD\n" };
			for (String header : headers) {
				try (AutoCloseable dictionary = Gui.replaceFile("dictionaries/text.bad", header + "BAD_CODE text\n")) {
					Dictionary.loadDictionary();
					assertEquals("BAD_CODE", Dictionary.getText("BAD_CODE"));
				}
			}
		}
	}

	@Test
	void dictionaryRecordsKeepTheirSpacesAndSkipComments() throws Exception {
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = tst\n");
				AutoCloseable dictionary = Gui.replaceFile("dictionaries/text.tst", "QBS DICTIONARY\nTST\n\n"
						+ "EARN  gains \n COMMENTED text\nBRACED {text}\nNOSPACE\nTWICE one\nTWICE two\n")) {
			Dictionary.loadDictionary();
			assertEquals(" gains ", Dictionary.getText("EARN"));
			assertEquals("BRACED", Dictionary.getText("BRACED"));
			assertEquals("NOSPACE", Dictionary.getText("NOSPACE"));
			assertEquals("two", Dictionary.getText("TWICE"));
		}
	}

	@Test
	void settingsReadTheLanguageAndTurnLoggingOnOnlyForYes() throws Exception {
		// " pol ", with spaces around it, reads back as "pol".
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang =  pol \nlog = no\n")) {
			Settings.loadParams();
			Dictionary.loadLanguage();
			assertFalse(Settings.isLog());
			assertEquals("pol", Dictionary.getLang());
		}
		// This file has no lang line; YES in capitals still turns logging on.
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "log = YES\n")) {
			Settings.loadParams();
			assertTrue(Settings.isLog());
		}
	}

	@Test
	void coloursComeFromHexOrTheDefaultPaletteAndOtherwiseAreGrey() throws Exception {
		try (AutoCloseable colours = Gui.replaceFile("color/UserInterfaceColours.txt", "##PALETTE missing\n"
				+ "C_HEX #FF8000\nC_SIGNED #-10000\nC_PALETTE COLOR_B\nC_UNKNOWN COLOR_Z\nC_WORD red\n{C_NOTE #000000\n")) {
			// The palette is loaded before the colours, in the same order as Gui.loadShippedFiles.
			Settings.loadPalette();
			Settings.loadColors();
			assertEquals(new Color(255, 128, 0), Settings.getColor("C_HEX"));
			// Palette "missing" has no file, yet COLOR_B still gives (7, 0, 0) from the default
			// palette. A signed hex gives white, while an unknown palette name, a colour word, a
			// line starting with a brace and an absent key all give grey.
			assertEquals(Color.WHITE, Settings.getColor("C_SIGNED"));
			assertEquals(new Color(7, 0, 0), Settings.getColor("C_PALETTE"));
			assertEquals(Color.GRAY, Settings.getColor("C_UNKNOWN"));
			assertEquals(Color.GRAY, Settings.getColor("C_WORD"));
			assertEquals(Color.GRAY, Settings.getColor("C_NOTE"));
			assertEquals(Color.GRAY, Settings.getColor("C_ABSENT"));
		}
	}
}
