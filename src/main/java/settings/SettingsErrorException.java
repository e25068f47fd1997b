package settings;

/**
 * Wyjątek przechwytywany gdy podczas odczytywania ustawień nastąpi błąd
 */
public class SettingsErrorException extends Exception {
}
