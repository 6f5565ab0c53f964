/*
 * Backs java.util.prefs with an in-memory Properties table that the constructor fills once. Gets,
 * puts, removals and key listing all act on that table. Because sync and flush do nothing, changes
 * never reach the file.
 */
package preferences;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * A flat preferences node holding the properties file named by the system property
 * "preferences.FilePreferencesFactory.file", read when the node is created.
 */
public class FilePreferences extends AbstractPreferences
{
    /**
     * Sole store of this node's keys, shared by the SPI methods below.
     */
    private final Properties properties = new Properties();

    public FilePreferences (AbstractPreferences parent, String name) throws BackingStoreException
    {
        super(parent, name);
        // The path is read from the system property each time a node is built, so the property
        // must be set before the first lookup; an IOException while reading is rethrown as
        // BackingStoreException.
        try (InputStream in = new FileInputStream(System.getProperty(FilePreferencesFactory.class.getName() + ".file")))
        {
            properties.load(in);
        }
        catch (IOException e)
        {
            throw new BackingStoreException(e);
        }
    }

    @Override
    protected void putSpi (String key, String value)
    {
        properties.setProperty(key, value);
    }

    @Override
    protected String getSpi (String key)
    {
        return properties.getProperty(key);
    }

    @Override
    protected void removeSpi (String key)
    {
        properties.remove(key);
    }

    @Override
    protected void removeNodeSpi ()
    {
        properties.clear();
    }

    @Override
    protected String[] keysSpi ()
    {
        // Lists only the keys whose key and value are both strings.
        return properties.stringPropertyNames().toArray(new String[0]);
    }

    @Override
    protected String[] childrenNamesSpi ()
    {
        // Reports no children, matching childSpi, which refuses to create one.
        return new String[0];
    }

    @Override
    protected AbstractPreferences childSpi (String name)
    {
        // One file holds one flat node.
        throw new UnsupportedOperationException("No child nodes in a preferences file");
    }

    @Override
    protected void syncSpi ()
    {
    }

    @Override
    protected void flushSpi ()
    {
    }
}
