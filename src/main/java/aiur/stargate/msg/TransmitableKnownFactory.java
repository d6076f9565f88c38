/*
 * Builds, once when the class loads, a fixed list of fully qualified class names and a parallel
 * array of prototype Transmitable objects created from those names by reflection. getType turns a
 * name into its list position, and getKnownInstance uses that same position to ask the matching
 * prototype for an instance. The position is the shared key, so the order of the adds decides
 * every index.
 */
package aiur.stargate.msg;

import aiur.forge.util.M2SEnv;

import java.util.ArrayList;
import java.util.List;

public class TransmitableKnownFactory {
    private static List knownTypes;
    private static Transmitable[] knownTypeFactory;

    static {
        knownTypes = new ArrayList();

        String typePrefix = "aiur.stargate.msg.type.";
        knownTypes.add(typePrefix + "ArrayT");
        knownTypes.add(typePrefix + "BooleanT");
        knownTypes.add(typePrefix + "ByteT");
        knownTypes.add(typePrefix + "CharT");
        knownTypes.add(typePrefix + "CharArrayT");
        knownTypes.add(typePrefix + "DataT");
        knownTypes.add(typePrefix + "IntegerT");
        knownTypes.add(typePrefix + "ListT");
        knownTypes.add(typePrefix + "LongT");
        knownTypes.add(typePrefix + "MapT");
        knownTypes.add(typePrefix + "ShortT");
        knownTypes.add(typePrefix + "StringT");

        knownTypes.add("m2.context.msg.protocol.query.QuerySet");
        knownTypes.add("m2.context.msg.protocol.query.Query");
        knownTypes.add("m2.context.msg.protocol.result.ResultSet");
        knownTypes.add("m2.context.msg.protocol.result.Result");

        knownTypes.add("aiur.nexus.msg.GlobalIdentifier");
        knownTypes.add("aiur.nexus.msg.JobInfo");
        knownTypes.add("aiur.nexus.setting.SettingNotifyList");

        knownTypes.add("aiur.stargate.msg.external.ExtRequest");
        knownTypes.add("aiur.stargate.msg.external.ExtResponse");
        knownTypes.add("m2.space.msg.ExtMessageSearchRequest");

        // This name is appended after all the others, so every earlier name keeps the same index
        // in broker and non-broker processes.
        if(M2SEnv.isBroker()) {
            knownTypes.add("m2.space.msg.ExtMessageSearchBroker");
        }

        knownTypeFactory = new Transmitable[knownTypes.size()];

        for(int i = 0 ; i < knownTypeFactory.length ; i++) {
            knownTypeFactory[i] = null;

            // A class that is missing or cannot be instantiated leaves its slot null instead of
            // failing class loading, and getKnownInstance then returns null for that index.
            try {
                Class c = Class.forName((String) knownTypes.get(i));
                knownTypeFactory[i] = (Transmitable)c.newInstance();
            } catch (InstantiationException ie) {
                // ignore
            } catch (IllegalAccessException iae) {
                // ignore
            } catch (ClassNotFoundException cnfe) {
                // ignore
            } catch(NoClassDefFoundError ncdfe) {
                // ignore
            }
        }

    }

    /**
     * sType에 해당하는 String이 가지고 있는 Index를 가져온다.
     */
    public static final int getType(String sType) {
        // Gives -1 for a name not in the list, such as the broker-only name in a non-broker
        // process; indexing the array with -1 in getKnownInstance throws.
        return knownTypes.indexOf(sType);
    }

    /**
     * index에 해당하는 instance를 가져온다.
     */
    public static final Transmitable getKnownInstance(int index) {
        if(knownTypeFactory[index] == null) {
            return null;
        }

        // The stored prototype is used only to call getInstance, and the result of that call is
        // returned.
        return knownTypeFactory[index].getInstance();
    }
}
