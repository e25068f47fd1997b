package settings;

/**
 * DictionaryNotFoundException wyjątek którego kontrukcja zalecana jest
 * wtedy gdy nie może zostać wczytany odpowiedni słownik
 */
public class DictionaryNotFoundException extends Exception {
}
