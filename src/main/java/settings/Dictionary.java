package settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Dictionary służy do obsługi plików tesktowych ze słownikiem polecen
 * z programu
 */

public class Dictionary extends FileManager{
    public static final String DIR_TO_DICTIONARIES = "dictionaries/";
    public static final String FILE_NAME = "text";
    public static final String SETTING_FILE_NAME = "settings.txt";

    public static String lang = "eng";

    private static HashMap<String,String> dictionary = new HashMap<String,String>();

    /**
     * loadLanguage - wczytuje parametr z settings.txt mówiący o wybranym języku
     * w którym ma być wyświetlany program
     */
    public static void loadLanguage(){
        String tmp = null;

        File file = new File(SETTING_FILE_NAME);
        if (!file.exists())
            return;

        Scanner in = null;
        try {
            in = new Scanner(file);
            while (in.hasNextLine()) {
                tmp = in.nextLine();
                if(tmp.startsWith("lang")){
                    // Takes what follows "lang" without "=" and spaces, so "lang = eng" and
                    // "lang=eng" both give "eng", and a bare "lang" keeps "eng". A later "lang"
                    // line overrides an earlier one.
                    tmp = tmp.substring("lang".length()).replace("=","");
                    lang =tmp.replace(" ","");
                    if(lang.isEmpty())
                        lang = "eng";
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(in != null)
                in.close();
        }
    }

    /**
     * loadDictionary - wczytuje słownik poleceń
     */
    public static void loadDictionary(){
        String tmp;

        // The language has to be read first because it names the file, e.g. "eng" opens
        // dictionaries/text.eng.
        loadLanguage();

        File file = new File(DIR_TO_DICTIONARIES+FILE_NAME+"."+lang);
        if (!file.exists()) {
            return;
        }

        Scanner in = null;
        try {
            in = new Scanner(file);

            // The header is three lines: "QBS DICTIONARY", the language in upper case, then an
            // empty line. On a mismatch or a shorter file the map is left as it was, and getText
            // returns codes unchanged.
            tmp = in.nextLine();

            if(!tmp.equals("QBS DICTIONARY"))
                throw new DictionaryNotFoundException();

            tmp = in.nextLine();

            if(!tmp.equals(lang.toUpperCase()))
                throw new DictionaryNotFoundException();

            tmp = in.nextLine();
            if(!tmp.isEmpty())
                throw new DictionaryNotFoundException();

            fillDictionary(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DictionaryNotFoundException | NoSuchElementException e) {
            e.printStackTrace();
        } finally {
            if(in != null)
                in.close();
        }
    }

    /**
     *
     * @param in - skaner pliku, w którym zapisane są polecenia i ich opis
     */
    private static void fillDictionary(Scanner in){
        // Each record is "CODE text", split at the first space, so the text may contain spaces. A
        // repeated code keeps the last text, and entries from earlier loads are never removed.
        String record, code, text;
        Integer indexOfSpace;
        while (in.hasNextLine()) {
            record = in.nextLine();
            if(isComment(record))
                continue;

            indexOfSpace = record.indexOf(" ");
            if(indexOfSpace == -1)
                continue;

            code = record.substring(0,indexOfSpace);
            text = record.substring(indexOfSpace+1);

            dictionary.put(code , text);
        }
    }

    /**
     * getText - pobiera wartość wyświeitlaną
     * @param code - nazwa polecenia
     * @return wartosć wyświetlana
     */
    public static String getText(String code){
        String text = dictionary.get(code);
        // Unknown codes are shown as the code itself.
        if(text == null)
            text = code;
        return text;
    }

    public static String getLang() {
        return lang;
    }
}
