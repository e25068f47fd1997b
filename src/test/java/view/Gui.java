package view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import logic.Simulation;
import settings.Dictionary;
import settings.Settings;

/**
 * Test helpers: starts the program as a user does, reads the windows' fields, types, clicks and
 * answers modal dialogs. Tests run in target/test-run, where the shipped data files are copied.
 */
public class Gui {

	/** Starts the program through MainWindow.main and returns its window. */
	public static MainWindow start() {
		MainWindow.main(new String[0]);
		return waitForFrame(MainWindow.class);
	}

	/** Loads the shipped files in the order MainWindow.main does. */
	public static void loadShippedFiles() {
		Settings.loadParams();
		Settings.loadPalette();
		Settings.loadColors();
		Dictionary.loadDictionary();
	}

	/** Opens a simulation window on the shipped files, with the arguments the start button gives. */
	public static SimulationWindow simulation(int thiefs, int producers, int strength, int from, int to) {
		loadShippedFiles();
		SimulationWindow window = onEdt(() -> {
			SimulationWindow frame = new SimulationWindow(thiefs, producers, -25., 15., 50., 0., strength, from, to,
					true, false);
			frame.setVisible(true);
			return frame;
		});
		waitForFirstPaint(window);
		return window;
	}

	/** A user sees the window, and so its proportion pane painted once, before pressing Start. */
	public static void waitForFirstPaint(SimulationWindow window) {
		waitFor(() -> (int) get(get(window, "populationPercentPane"), "sizeY") > 0);
	}

	/** Starts the program with no remembered settings. */
	public static MainWindow startFresh() {
		new File(ViewConsts.FILE_PROPERTIES_NAME).delete();
		return start();
	}

	public static <T extends Frame> T waitForFrame(Class<T> type) {
		AtomicReference<T> found = new AtomicReference<>();
		// Looked for on the event thread, which builds and shows a frame in one task: from another
		// thread a frame can already count as showing while its constructor still runs.
		waitFor(() -> onEdt(() -> {
			for (Frame frame : Frame.getFrames())
				if (type.isInstance(frame) && frame.isShowing())
					found.set(type.cast(frame));
			return found.get() != null;
		}));
		return found.get();
	}

	/** Ends the runs of open simulation windows, as closing them does, and disposes every window. */
	public static void disposeAll() {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof SimulationWindow)
					((Simulation) get(window, "countingThread")).flag = false;
				window.dispose();
			}
			return null;
		});
	}

	public static <T> T onEdt(Callable<T> task) {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(task.call());
				} catch (Exception e) {
					failure.set(e);
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (failure.get() != null)
			throw new IllegalStateException(failure.get());
		return result.get();
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			sleep(20);
		}
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		try {
			Field field = findField(owner.getClass(), name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls a private method by name with the given arguments. */
	public static Object call(Object owner, String name, Object... args) {
		try {
			for (Method method : owner.getClass().getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == args.length) {
					method.setAccessible(true);
					return method.invoke(owner, args);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException(name);
	}

	public static String text(Object owner, String field) {
		JTextField textField = get(owner, field);
		return onEdt(textField::getText);
	}

	/** Selects the field's text, as focusing it does, then types each key as a user would. */
	public static void type(JTextField field, String keys) {
		onEdt(() -> {
			field.selectAll();
			return null;
		});
		for (char c : keys.toCharArray()) {
			onEdt(() -> {
				long time = System.currentTimeMillis();
				int code = c == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(c);
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, time, 0, code, c));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, time, 0, KeyEvent.VK_UNDEFINED, c));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, time, 0, code, c));
				return null;
			});
		}
	}

	/** Moves a scrollbar as a user does: the value changes and its listeners hear of it. */
	public static void slide(Object owner, String scrollbar, int value) {
		Scrollbar bar = get(owner, scrollbar);
		onEdt(() -> {
			bar.setValue(value);
			bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
					AdjustmentEvent.TRACK, value));
			return null;
		});
	}

	/** Runs the closing handler that MainWindow registers for its close button. */
	public static void close(MainWindow window) {
		onEdt(() -> {
			for (WindowListener listener : window.getWindowListeners())
				if (listener instanceof MainWindow.WindowEventHandler)
					listener.windowClosing(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			return null;
		});
	}

	/** Tells the field's focus listeners that the user left it. */
	public static void leave(JTextField field) {
		onEdt(() -> {
			for (FocusListener listener : field.getFocusListeners())
				listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			return null;
		});
	}

	public static void click(Object owner, String button) {
		AbstractButton b = get(owner, button);
		onEdt(() -> {
			b.doClick();
			return null;
		});
	}

	/**
	 * Waits in the background for a modal option dialog, presses the button with the given text
	 * and completes with the dialog's message.
	 */
	public static CompletableFuture<String> answer(String buttonText) {
		return CompletableFuture.supplyAsync(() -> {
			JDialog dialog = waitForDialog();
			return onEdt(() -> {
				JOptionPane pane = find(dialog, JOptionPane.class);
				AbstractButton button = find(dialog, AbstractButton.class, buttonText);
				String message = String.valueOf(pane.getMessage());
				button.doClick();
				return message;
			});
		});
	}

	/** Waits in the background for a modal dialog and closes it by its title bar, answering nothing. */
	public static CompletableFuture<Void> dismiss() {
		return CompletableFuture.runAsync(() -> {
			JDialog dialog = waitForDialog();
			onEdt(() -> {
				dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
				return null;
			});
		});
	}

	/** Waits in the background for a file dialog, chooses the file and approves it. */
	public static CompletableFuture<Void> chooseFile(File file) {
		return CompletableFuture.runAsync(() -> {
			JFileChooser chooser = find(waitForDialog(), JFileChooser.class);
			onEdt(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
				return null;
			});
		});
	}

	private static JDialog waitForDialog() {
		AtomicReference<JDialog> dialog = new AtomicReference<>();
		waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					dialog.set((JDialog) window);
			return dialog.get() != null;
		});
		return dialog.get();
	}

	public static <T extends Component> T find(Container root, Class<T> type) {
		return find(root, type, null);
	}

	public static <T extends Component> T find(Container root, Class<T> type, String buttonText) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)
					&& (buttonText == null || buttonText.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, buttonText);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Replaces a file of the working directory and gives back a way to restore it. */
	public static AutoCloseable replaceFile(String name, String content) throws IOException {
		Path path = Path.of(name);
		byte[] old = Files.exists(path) ? Files.readAllBytes(path) : null;
		if (path.getParent() != null)
			Files.createDirectories(path.getParent());
		Files.writeString(path, content);
		return () -> {
			if (old == null)
				Files.delete(path);
			else
				Files.write(path, old);
		};
	}
}
