/*
 * Represents the process command line as a program name, switches and plain arguments. One backend
 * keeps everything in Java collections; the other passes each query and change to native calls.
 * The shared current reference holds whichever instance is in use, and getInstance reads it.
 */
package unnamed;

import J.N;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CommandLine
{
    /**
     * Starts as null and stays null until some code stores an instance.
     */
    public static final AtomicReference<CommandLine> current = new AtomicReference();

    public static CommandLine getInstance()
    {
        return current.get();
    }

    public abstract String[] getArgs();

    public abstract boolean hasSwitch(String switchString);

    public abstract String getSwitchValue(String switchString);

    public abstract void appendSwitch(String switchString);

    public abstract void appendSwitchWithValue(String switchString, String value);

    public void destroy()
    {
    }

    public static final class NativeCommandLine
            extends CommandLine
    {
        public NativeCommandLine(String[] args)
        {
            N.MDkrKi31(args);
        }

        public String[] getArgs()
        {
            // Arguments are not kept on the Java side, so this backend returns null.
            return null;
        }

        public boolean hasSwitch(String switchString)
        {
            return N.MsCvypjU(switchString);
        }

        public String getSwitchValue(String switchString)
        {
            return N.MZJ2lrZY(switchString);
        }

        public void appendSwitch(String switchString)
        {
            N.M5K_ewhl(switchString);
        }

        public void appendSwitchWithValue(String switchString, String value)
        {
            N.MUoYiNbY(switchString, value == null ? "" : value);
        }

        public void destroy()
        {
            throw new IllegalStateException("Can't destroy native command line after startup");
        }
    }

    public static final class JavaCommandLine
            extends CommandLine
    {
        public final HashMap<String, String> switches = new HashMap();
        public final ArrayList<String> args = new ArrayList();
        public int insertIndex = 1;

        /**
         * args[0] is kept as the program name, or an empty string is used when the array is null,
         * empty or starts with null; each later entry is parsed as a switch or kept as a plain
         * argument.
         */
        public JavaCommandLine(String[] args)
        {
            if ((args == null) || (args.length == 0) || (args[0] == null)) {
                this.args.add("");
                return;
            }
            this.args.add(args[0]);
            int skipCount = 1;
            boolean endOfSwitches = true;
            // The loop starts at args[0] again, so skipCount drops that entry, which was already
            // added.
            for (String arg : args)
            {
                if (skipCount > 0)
                {
                    skipCount--;
                }
                else
                {
                    // Once a bare "--" is seen, it and every later entry are kept as plain
                    // arguments, even those beginning with "--".
                    if (arg.equals("--")) {
                        endOfSwitches = false;
                    }
                    if ((endOfSwitches) && (arg.startsWith("--")))
                    {
                        // A split limit of 2 keeps any further '=' in the value, so --k=a=b gives
                        // switch k with value a=b; --b alone gives a null value.
                        String[] parts = arg.split("=", 2);
                        String value = parts.length > 1 ? parts[1] : null;
                        appendSwitchWithValue(parts[0].substring("--".length()), value);
                    }
                    else
                    {
                        this.args.add(arg);
                    }
                }
            }
        }

        public String[] getArgs()
        {
            return this.args.toArray(new String[this.args.size()]);
        }

        public boolean hasSwitch(String switchString)
        {
            return this.switches.containsKey(switchString);
        }

        public String getSwitchValue(String switchString)
        {
            String value = this.switches.get(switchString);
            // A switch given without a value is stored as an empty string, so hasSwitch is true
            // but this returns null.
            return (value == null) || (value.isEmpty()) ? null : value;
        }

        public void appendSwitch(String switchString)
        {
            appendSwitchWithValue(switchString, null);
        }

        public void appendSwitchWithValue(String switchString, String value)
        {
            value = value == null ? "" : value;
            this.switches.put(switchString, value);
            String arg = "--" + switchString;
            if ((value != null) && (!value.isEmpty())) {
                arg = arg + "=" + value;
            }
            // Switches go in at insertIndex, after earlier switches but before plain arguments:
            // prog --a=1 x --b becomes prog, --a=1, --b, x.
            this.args.add(this.insertIndex++, arg);
        }
    }
}
