package settings;

/**
 * FileManager zawiera podstawowe metody używane przy wczytywaniu plików
 */
public class FileManager {

    /**
     * isComment - szuka { lub spacji, jeśli znajdzie jedno z nich linia zaczyna
     * się na nim albo zawiera go, najczęściej zawiera wtedy komentarz który
     * powintnien zostać pominięty podczas wczytywania
     * @param line - linijka wczytana z pliku
     * @return - true jeśli analizowana linia zawiera komentarz
     */
    protected static Boolean isComment(String line){
        // A '{' anywhere marks the whole line, and so does a leading space. An empty line is not a
        // comment.
        if(line.contains("{"))
            return true;
        if(line.startsWith(" "))
            return true;
        return false;
    }
}
