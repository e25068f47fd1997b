package settings;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Settings obsługuje wczytywanie ustawień kolorów i parametrów programu
 */
public class Settings extends FileManager {
    public static final String DIR_TO_COLOR_FILE = "./color/UserInterfaceColours.txt";
    public static final String DIR_TO_COLOR_DIRECTORY = "./color";
    public static final String SETTING_FILE_NAME = "settings.txt";

    public static enum PaletteColors {
        COLOR_MINUS_2,
        COLOR_MINUS_1,
        COLOR_0,
        COLOR_PLUS_1,
        COLOR_PLUS_2,
        COLOR_A,
        COLOR_B,
        COLOR_C,
        COLOR_D,
    }

    private static HashMap<String,Color> colors = new HashMap<String, Color>();
    private static HashMap<PaletteColors,Color> palette = new HashMap<PaletteColors, Color>();
    private static boolean log = false;

    /**
     * loadParams wczytuje ustawienia z parametrami uruchomienia
     * programu z pliku settings.txt
     */
    public static void loadParams(){
        File file = new File(SETTING_FILE_NAME);
        if (!file.exists())
            return;

        Scanner in = null;
        try {
            in = new Scanner(file);
            while (in.hasNextLine()) {
                String tmp = in.nextLine();
                if(tmp.startsWith("log")){
                    // Takes what follows "log" without "=", so "log = yes" and "log=yes" both
                    // leave "yes". Only "yes" or "YES" with spaces removed turns logging on, and
                    // nothing turns it back off.
                    tmp = tmp.substring("log".length()).replace("=","");
                    if(tmp.replace(" ","").equals("yes") || tmp.replace(" ","").equals("YES")){
                        log = true;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(in != null)
                in.close();
        }
    }

    public static boolean isLog() {
        return log;
    }


    /**
     * loadPalette wczytuje i aktualizuje listę kolorów palety globalnych kolrów
     * programu - dla upewnienia się że stosowana jest ostatnie paleta,
     * wyszukuje nazwę palety pod którą znajduje się odpowiednie dane
     */
    public static void loadPalette() {
        // The palette must be loaded before loadColors, because COLOR_... values are looked up
        // once, when the colour file is read. Before that they resolve to null and getColor shows
        // GRAY.
        String paletteName = findPaletteName();

        File paletteFile = null;
        File directory = new File(DIR_TO_COLOR_DIRECTORY);
        String[] palettes = directory.list();
        if (palettes != null) {
            for (String tmp : palettes) {
                // Takes the first entry in ./color whose name starts with "palette_<name>.txt",
                // e.g. "##PALETTE dark" selects palette_dark.txt.
                if (tmp.startsWith("palette_" + paletteName + ".txt")) {
                    paletteFile = new File(DIR_TO_COLOR_DIRECTORY + "/" + tmp);
                    break;
                }
            }
        }

        // An empty name falls back to the defaults even if a file named "palette_.txt" was found.
        if (!directory.exists() || paletteFile == null || paletteName.equals(""))
            makeDefaultPalette();
        else {
            Scanner in = null;
            try {
                in = new Scanner(paletteFile);
                fillPalette(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                in.close();
            }
        }
    }

    /**
     * getColorFromPallette pobiera kolor z palety na podstawie stringa wpisanego przez użytkownika
     * @param color - komenda koloru wpisana w pliku kolorów
     * @return - kolor Javowy (th. java.awt.Color)
     */
    private static Color getColorFromPallette(String color) {
        switch (color) {
            case "COLOR_MINUS_2":
                return palette.get(PaletteColors.COLOR_MINUS_2);
            case "COLOR_MINUS_1":
                return palette.get(PaletteColors.COLOR_MINUS_1);
            case "COLOR_0":
                return palette.get(PaletteColors.COLOR_0);
            case "COLOR_PLUS_1":
                return palette.get(PaletteColors.COLOR_PLUS_1);
            case "COLOR_PLUS_2":
                return palette.get(PaletteColors.COLOR_PLUS_2);
            case "COLOR_A":
                return palette.get(PaletteColors.COLOR_A);
            case "COLOR_B":
                return palette.get(PaletteColors.COLOR_B);
            case "COLOR_C":
                return palette.get(PaletteColors.COLOR_C);
            case "COLOR_D":
                return palette.get(PaletteColors.COLOR_D);
        }
        // Unknown names give null, which getColor later reports as GRAY.
        return null;
    }

    /**
     * fillPalette przypisuje ze skanera do listy kolorów palety wartości
     * @param in - Skaner wskazujący na miejsce w pliku poleceń.
     */
    private static void fillPalette(Scanner in) {
        String record;
        while (in.hasNextLine()) {
            record = in.nextLine();
            // The extra +1 skips one character after the space, so "COLOR_A #FF8000" passes
            // "FF8000" to parseColor. Lines with other names are ignored, and a repeated name
            // keeps the last value.
            if(record.startsWith("COLOR_MINUS_2 "))
                palette.put(PaletteColors.COLOR_MINUS_2 ,parseColor(record.substring("COLOR_MINUS_2 ".length()+1)));
            else if(record.startsWith("COLOR_MINUS_1 "))
                palette.put(PaletteColors.COLOR_MINUS_1 ,parseColor(record.substring("COLOR_MINUS_1 ".length()+1)));
            else if(record.startsWith("COLOR_0 "))
                palette.put(PaletteColors.COLOR_0 ,parseColor(record.substring("COLOR_0 ".length()+1)));
            else if(record.startsWith("COLOR_PLUS_1 "))
                palette.put(PaletteColors.COLOR_PLUS_1 ,parseColor(record.substring("COLOR_PLUS_1 ".length()+1)));
            else if(record.startsWith("COLOR_PLUS_2 "))
                palette.put(PaletteColors.COLOR_PLUS_2 ,parseColor(record.substring("COLOR_PLUS_2 ".length()+1)));
            else if(record.startsWith("COLOR_A "))
                palette.put(PaletteColors.COLOR_A ,parseColor(record.substring("COLOR_A ".length()+1)));
            else if(record.startsWith("COLOR_B "))
                palette.put(PaletteColors.COLOR_B ,parseColor(record.substring("COLOR_B ".length()+1)));
            else if(record.startsWith("COLOR_C "))
                palette.put(PaletteColors.COLOR_C ,parseColor(record.substring("COLOR_C ".length()+1)));
            else if(record.startsWith("COLOR_D "))
                palette.put(PaletteColors.COLOR_D ,parseColor(record.substring("COLOR_D ".length()+1)));
        }
    }

    /**
     * findPaletteName
     * @return nazwa palety na podstawie danych nadesłanych przez użytkownika
     */
    private static String findPaletteName(){
        File colors = new File(DIR_TO_COLOR_FILE);


        if(!colors.exists())
            return "";

        Scanner in = null;

        try {
            in = new Scanner(colors);
            String record;
            while (in.hasNextLine()) {
                record = in.nextLine();
                // Only the first "##PALETTE " line counts. The rest of that line is returned as
                // is, spaces included.
                if(record.startsWith("##PALETTE "))
                    return record.substring("##PALETTE ".length());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            in.close();
        }
        return "";
    }

    /**
     * makeDefaultPalette wykorzystywane w przypadku błędu w odczytywaniu palety,
     * tworzy listę kolorów palety
     */
    private static void makeDefaultPalette(){
        // Every slot is filled here, so palette lookups after this never return null.
        palette.put(PaletteColors.COLOR_MINUS_2, new Color(1,0,0));
        palette.put(PaletteColors.COLOR_MINUS_1, new Color(2,0,0));
        palette.put(PaletteColors.COLOR_0, new Color(3,0,0));
        palette.put(PaletteColors.COLOR_PLUS_1, new Color(4,0,0));
        palette.put(PaletteColors.COLOR_PLUS_2, new Color(5,0,0));
        palette.put(PaletteColors.COLOR_A, new Color(6,0,0));
        palette.put(PaletteColors.COLOR_B, new Color(7,0,0));
        palette.put(PaletteColors.COLOR_C, new Color(8,0,0));
        palette.put(PaletteColors.COLOR_D, new Color(9,0,0));
    }

    /**
     * loadColors
     * wczytuje kolory
     */
    public static void loadColors(){
        File colors = new File(DIR_TO_COLOR_FILE);

        if(!colors.exists())
            return;

        Scanner in = null;

        try {
            in = new Scanner(colors);
            fillColors(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            in.close();
        }
    }

    /**
     * parseColor przekonwertuje kolor wprowadzony jako string na kolor Javowy
     * @param color - string z pliku kolorów
     * @return - kolor Javowy
     */
    private static Color parseColor(String color){
        // Reads the first six characters as two hex digits per channel, e.g. "FF8000" gives 255,
        // 128, 0. Shorter text throws StringIndexOutOfBoundsException, and non-hex characters
        // throw NumberFormatException.
        int red    = Integer.parseInt(color.substring(0,2),16);
        int green  = Integer.parseInt(color.substring(2,4),16);
        int blue   = Integer.parseInt(color.substring(4,6),16);

        // Two characters can still carry a sign, e.g. "-1" parses to -1, which this turns into
        // WHITE.
        if(red < 0 || red > 0xFF || green < 0 || green > 0xFF || blue < 0 || blue > 0xFF)
            return Color.WHITE;

        return new Color(red, green, blue);
    }


    /**
     * fillColors
     * @param in - Skaner wskazujący na miejsce w pliku poleceń.
     */
    private static void fillColors(Scanner in){
        String record, code, text;
        Integer indexOfSpace;
        while (in.hasNextLine()) {
            record = in.nextLine();
            if(isComment(record))
                continue;
            // The palette selector shares this file but is not a colour entry.
            if(record.startsWith("##PALETTE "))
                continue;

            indexOfSpace = record.indexOf(" ");
            if(indexOfSpace == -1)
                continue;

            code = record.substring(0,indexOfSpace);
            text = record.substring(indexOfSpace+1);

            // "#RRGGBB" is parsed directly, "COLOR_..." takes the current palette entry, and any
            // other value is skipped. A repeated code keeps the last value.
            if(text.startsWith("#"))
                colors.put(code,parseColor(text.substring(1)));
            else if(text.startsWith("COLOR_"))
                colors.put(code,getColorFromPallette(text));
        }
    }

    /**
     * getColor
     * @param code - nazwa komendy
     * @return wartość typu java.awt.Color albo GRAY, gdy nie znalazło tekstu
     */
    public static Color getColor(String code){
        Color tmp = colors.get(code);
        // Missing codes, and codes stored as null, both give GRAY.
        if(tmp == null)
            tmp = Color.GRAY;
        return tmp;
    }
}
