/*
 * Looks up key strokes by name, with or without a fallback.
 */
package shortcuts;

import javax.swing.KeyStroke;

public interface HandleKeyStrokesInterface
{
    KeyStroke getKeyStroke (String key);

    KeyStroke getKeyStroke (String key, KeyStroke defaultKeyStroke);
}
