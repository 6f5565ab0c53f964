/*
 * Tests HandleKeyStrokes against example/shortcuts.properties: rejection of unreadable paths,
 * lookups by name, a caller's default, and the file becoming the JVM-wide preferences source.
 */
package shortcuts;

import static org.junit.Assert.*;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.KeyStroke;

import org.junit.Test;

public class HandleKeyStrokesTest
{
    private static final String FILE    = "example/shortcuts.properties";
    /**
     * System property that java.util.prefs reads to pick its PreferencesFactory.
     */
    private static final String FACTORY = "java.util.prefs.PreferencesFactory";

    @Test
    public void refusesFilesItCannotRead ()
    {
        System.clearProperty(HandleKeyStrokes.SYSTEM_PROPERTY_FILE);
        System.clearProperty(FACTORY);
        assertThrows(IllegalArgumentException.class, () -> new HandleKeyStrokes(null));
        assertThrows(IllegalArgumentException.class, () -> new HandleKeyStrokes("missing"));
        // Rejected paths must leave both properties unset, so a failed construction installs
        // nothing.
        assertNull(System.getProperty(HandleKeyStrokes.SYSTEM_PROPERTY_FILE));
        assertNull(System.getProperty(FACTORY));
        // A directory path is expected to fail with BackingStoreException rather than
        // IllegalArgumentException.
        assertThrows(BackingStoreException.class, () -> new HandleKeyStrokes("example"));
    }

    @Test
    public void looksUpKeyStrokes () throws Exception
    {
        HandleKeyStrokes keyStrokes = new HandleKeyStrokes(FILE);
        // Expects the capitalised Save to give the same stroke as the lowercase save used below.
        assertEquals(KeyStroke.getKeyStroke("ctrl S"), keyStrokes.getKeyStroke("Save"));
        assertEquals(KeyStroke.getKeyStroke("ctrl shift EQUALS"), keyStrokes.getKeyStroke("zoomin"));
        assertEquals(KeyStroke.getKeyStroke("meta Q"), keyStrokes.getKeyStroke("quit"));
        assertEquals(KeyStroke.getKeyStroke("altGraph E"), keyStrokes.getKeyStroke("euro"));
        assertNull(keyStrokes.getKeyStroke(null));
        assertNull(keyStrokes.getKeyStroke("missing"));
        // The released flag of the parsed stroke must survive the lookup.
        assertEquals(KeyStroke.getKeyStroke("released F1"), keyStrokes.getKeyStroke("help"));
    }

    @Test
    public void fallsBackToDefault () throws Exception
    {
        HandleKeyStrokes keyStrokes = new HandleKeyStrokes(FILE);
        KeyStroke help = KeyStroke.getKeyStroke("F1");
        assertEquals(help, keyStrokes.getKeyStroke("missing", help));
        // A name that is found ignores the default.
        assertEquals(KeyStroke.getKeyStroke("ctrl S"), keyStrokes.getKeyStroke("save", help));
    }

    @Test
    public void servesPreferencesJvmWide () throws Exception
    {
        // Built only for its side effect: afterwards the standard Preferences.userRoot() is
        // expected to read the same file.
        new HandleKeyStrokes(FILE);
        assertEquals("ctrl S", Preferences.userRoot().get("save", null));
    }
}
