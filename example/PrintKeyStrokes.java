/*
 * Loads shortcuts from the file named first, then prints every other argument beside its key
 * stroke.
 */
import shortcuts.HandleKeyStrokes;

public class PrintKeyStrokes
{
    public static void main (String[] args) throws Exception
    {
        HandleKeyStrokes keyStrokes = new HandleKeyStrokes(args[0]);
        for (int i = 1; i < args.length; i++)
        {
            System.out.println(args[i] + " " + keyStrokes.getKeyStroke(args[i]));
        }
    }
}
