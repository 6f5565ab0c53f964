/*
 * Gives java.util.prefs a FilePreferences root; each userRoot call builds a new node that rereads
 * the file, and load failures become IllegalStateException because the interface declares no
 * checked exceptions.
 */
package preferences;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

public class FilePreferencesFactory implements PreferencesFactory
{
    @Override
    public Preferences userRoot ()
    {
        try
        {
            return new FilePreferences(null, "");
        }
        catch (BackingStoreException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Preferences systemRoot ()
    {
        // System and user roots read the same file.
        return userRoot();
    }
}
