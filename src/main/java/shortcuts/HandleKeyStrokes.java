/*
 * Maps action names to Swing key strokes stored in a preferences file. The constructor checks that
 * the file exists, points system properties at it and builds the preferences object. Each lookup
 * fetches the stored text by lowercased name, normalises its case, parses it into a KeyStroke, and
 * falls back to null or to the caller's default.
 */
package shortcuts;

import java.io.File;
import java.util.prefs.BackingStoreException;

import javax.swing.KeyStroke;

import preferences.FilePreferences;
import preferences.FilePreferencesFactory;

public class HandleKeyStrokes implements HandleKeyStrokesInterface
{
    private final FilePreferences preferences;
    /**
     * Property naming the backing file; it is set before the preferences object is built.
     */
    public static final String    SYSTEM_PROPERTY_FILE = "preferences.FilePreferencesFactory.file";

    public HandleKeyStrokes (String fileName) throws BackingStoreException, IllegalArgumentException
    {
        // A null name counts as missing and also gets this exception.
        if (!exists(fileName))
        {
            throw new IllegalArgumentException("Cannot find file '" + fileName + "' needed for defining keyboard short cuts.");
        }
        // System properties are global to the JVM, so building another instance with a different
        // file changes them for all later readers.
        System.setProperty("java.util.prefs.PreferencesFactory", FilePreferencesFactory.class.getName());
        System.setProperty(SYSTEM_PROPERTY_FILE, fileName);
        preferences = new FilePreferences(null, "");
    }

    private boolean exists (String fileName)
    {
        if (fileName == null)
        {
            return false;
        }
        else
        {
            return (new File(fileName)).exists();
        }
    }

    @Override
    public KeyStroke getKeyStroke (String aKey)
    {
        KeyStroke result = null;
        String text;
        if (aKey != null && aKey.trim().length() > 0)
        {
            // Names are lowercased before lookup, so stored names must be lowercase to match.
            text = preferences.get(aKey.toLowerCase(), null);
            if (text != null && text.trim().length() > 0)
            {
                text = tidyText(text);
                // a shifted "+" is typed with the equals key
                if (text.contains("+") &&
                   text.contains("shift"))
                {
                    // This runs after tidyText, so the key name stays uppercase: "Ctrl Shift +"
                    // becomes "ctrl shift EQUALS".
                    text = text.replace("+", "EQUALS");
                }
                // KeyStroke returns null for text it cannot parse, so a bad entry looks the same
                // as an absent one.
                result = KeyStroke.getKeyStroke(text);
            }
        }
        return result;
    }

    private String tidyText (String aText)
    {
        String result;
        // KeyStroke wants lowercase keywords and uppercase key names: "ctrl shift a" becomes
        // "ctrl shift A". ALTGRAPH goes before ALT, or it would become "altGRAPH".
        result = aText.toUpperCase();
        result = result.replaceAll("ALTGRAPH", "altGraph");
        result = result.replaceAll("ALT", "alt");
        result = result.replaceAll("CTRL", "ctrl");
        // CMD is accepted as another spelling of meta.
        result = result.replaceAll("CMD", "meta");
        result = result.replaceAll("META", "meta");
        result = result.replaceAll("SHIFT", "shift");
        result = result.replaceAll("BUTTON", "button");
        result = result.replaceAll("PRESSED", "pressed");
        result = result.replaceAll("RELEASED", "released");
        result = result.replaceAll("TYPED", "typed");
        return result;
    }

    @Override
    public KeyStroke getKeyStroke (String key, KeyStroke defaultKeyStroke)
    {
        // A blank name, a missing entry or unparsable text all select the default.
        KeyStroke result = getKeyStroke(key);
        if (result == null)
        {
            result = defaultKeyStroke;
        }
        return result;
    }
}
