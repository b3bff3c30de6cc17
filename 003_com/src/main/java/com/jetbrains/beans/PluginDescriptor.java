/*
 * Builds a read-only descriptor with a name, version, vendor, description and a list of Item
 * entries from the child nodes of a DOM document, matching element tags and attributes against
 * strings decoded at run time. parse walks the given NodeList and gets each recognised element's
 * text by invoking a method found through MethodLookup. It collects entries the same way through a
 * method whose arguments have the shape of parseEntries, then checks which fields must be present.
 * The getters also read fields through reflection via MethodLookup. Every tag, attribute and error
 * text comes from decodeString, and the long key passed to parse both selects those strings and,
 * by its sign, decides which checks run.
 */
package com.jetbrains.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.MethodLookup;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PluginDescriptor {

    /**
     * Holds the table built by the static initializer; decodeString reads one slot of it by index
     * and decodes that slot a second time before use.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache parallel to encodedStrings; a null slot means decodeString has not yet
     * decoded that index, and once a slot is set it is reused on every later call.
     */
    private static final String[] stringCache;

    static {
        // Fifteen slots, the same size as stringCache, so decodeString can index both arrays with
        // one index.
        String[] strings = new String[15];
        int count = 0;
        // s is the packed source for the current pass, charCount its length, chunkSize the length
        // of the next chunk (a char used as a number, '\b' being 8), pos the read position, key
        // the XOR key of the pass, and lastPart marks the second pass.
        String s = "";
        int charCount = "".length();
        char chunkSize = '\b';
        int pos = -1;
        int key = 116;
        boolean lastPart = false;
        while (true) {
            // pos starts at -1 and is advanced here, so each chunk begins one position past the
            // length character stored before it.
            pos++;
            // substring takes chunkSize characters from pos; the char chunkSize is widened to its
            // numeric value, so the source must hold that many characters from pos onward.
            String part = s.substring(pos, pos + chunkSize);
            char[] buffer = part.toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven values by position, so characters 0 and 7 share a
                // mask; with key 116 and j = 0 the character is XORed with 116 ^ 58 = 78.
                switch (j % 7) {
                    case 0:
                        mask = 58;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 87;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 13;
                        break;
                    default:
                        mask = 25;
                        break;
                }
                // The do-while body runs before its test, so each chunk must hold at least one
                // character for buffer[0] to exist.
                buffer[j] = (char) (buffer[j] ^ (key ^ mask));
                j++;
            } while (j < buffer.length);

            // Interning makes equal decoded strings share one instance.
            String decoded = new String(buffer).intern();
            // count is not checked against the 15 slots, so the two passes together must yield at
            // most 15 chunks.
            strings[count++] = decoded;
            pos += chunkSize;
            if (pos < charCount) {
                // the next chunk length is stored in front of the chunk
                chunkSize = s.charAt(pos);
                continue;
            }
            // lastPart is set only when the second pass starts, so the loop ends once that pass
            // has no characters left.
            if (lastPart) {
                break;
            }
            // The second pass restarts at position -1 with its own source, a first chunk length of
            // '%' (37) and key 37; the seven-step mask cycle is unchanged.
            s = "";
            charCount = "".length();
            chunkSize = '%';
            pos = -1;
            key = 37;
            lastPart = true;
        }
        encodedStrings = strings;
        // All slots start null; decodeString fills them on demand.
        stringCache = new String[15];
    }

    private final String name;
    private final String version;
    private final String vendor;
    private final String description;
    /**
     * Read-only view set by the constructor; it wraps the list passed in rather than copying it.
     */
    private final List<Item> entries;

    /**
     * Private, so instances come only from parse, which has already run its presence checks on the
     * four strings.
     */
    private PluginDescriptor(
            String name,
            String version,
            String vendor,
            String description,
            List<Item> entries
    ) {
        this.name = name;
        this.version = version;
        this.vendor = vendor;
        this.description = description;
        // The wrapper blocks adding or removing through this field, but changes made through the
        // original list still show through.
        this.entries = Collections.unmodifiableList(entries);
    }

    /**
     * Collects one Item for each child element whose tag matches a decoded name, compared
     * case-insensitively, and passes over text, comments and other non-element nodes. An element
     * without a usable title or path adds nothing. The key is cast to int before each decodeString
     * call, so only its low 32 bits choose the strings.
     */
    private static List parseEntries(NodeList nodes, long key) {
        // A null table from StringTable ends the loop before the first node, so the result is an
        // empty list.
        final String[] strings = StringTable.getStrings();


        final List result = new ArrayList<>();

        int i = 0;
        while (i < nodes.getLength()) {
            final Node node = nodes.item(i);
            if (strings == null) {
                break;
            }
            // Only Element nodes carry the tag and attributes read below.
            if (node instanceof Element) {
                final Element element = (Element) node;
                if (decodeString(1590403380 + 23227, -1590403380 - 3332, (int) key).equalsIgnoreCase(element.getTagName())) {
                    String name = element.getAttribute(decodeString(1590403380 + 23226, -1590403380 - 19092, (int) key));
                    boolean included = true;

                    // The title starts as one attribute. When key is positive and that attribute
                    // is empty or reads as true under Boolean.parseBoolean (case-insensitive), the
                    // title is taken from a second attribute instead. With key zero or negative a
                    // non-null first attribute is kept. Example: key 5 and value "TRUE" use the
                    // second attribute; key 5 and value "abc" drop the element.
                    if (name == null || key > 0L && (name.isEmpty() || Boolean.parseBoolean(name))) {
                        name = element.getAttribute(decodeString(1590403380 + 23225, -1590403380 - 6487, (int) key));
                    } else if (key > 0L) {
                        // an attribute that is set but not true leaves the element out
                        included = false;
                    }

                    if (included) {
                        final String title = name;

                        // The path attribute is read before the sign check on key, and together
                        // with the title it decides whether an Item is made.
                        final String path = element.getAttribute(decodeString(1590403380 + 23224, 1590403380 + 17257, (int) key));
                        if (key < 0L) {
                            // a negative key reads the same node again
                            continue;
                        }
                        // Both title and path must be non-null; the two other attributes are
                        // passed through as read, placed between title and path in the Item
                        // constructor.
                        if (title != null && path != null) {
                            result.add(new Item(title,
                                    element.getAttribute(decodeString(1590403380 + 23223, -1590403380 - 15383, (int) key)),
                                    element.getAttribute(decodeString(1590403380 + 23222, 1590403380 + 18862, (int) key)),
                                    path));
                        }
                    }
                }
            }
            // The index moves on only here, after the node has been handled or passed over.
            i++;
        }

        return result;
    }

    /**
     * Reads the child nodes of a descriptor and returns a PluginDescriptor, or throws an Exception
     * whose message is a decoded string for the missing field. Unknown tags are passed over, and
     * when a tag appears more than once the last occurrence wins. The key feeds decodeString for
     * every tag name and message, supplies the packed arguments for the text reader, and by its
     * sign decides which tags are read and which fields are required.
     */
    public static PluginDescriptor parse(long key, NodeList list) throws Exception {
        // The masked key is split into its top 16 bits, middle 16 bits and low 32 bits; for
        // example load 0x0001000200000003 gives charAt 1, loadLong 2 and intValue 3.
        long load = key ^ 0x5e6535657afaL;
        int charAt = (int) (load >>> 48);
        int loadLong = (int) (load << 16 >>> 48);
        int intValue = (int) (load << 32 >>> 32);
        // entriesKey is the long handed over with the child nodes of the entries element.
        long entriesKey = key ^ 0x30ba56889c36L;

        List<Item> access;
        String name = null;
        String version = null;
        String vendor = null;
        String description = null;
        // access starts empty, so a descriptor whose input has no entries tag gets an empty list
        // rather than null.
        access = Collections.emptyList();


        // A null table skips the loop and the presence checks and falls to the final exception, so
        // parsing then fails.
        final String[] strings = StringTable.getStrings();
        int i = 0;
        while (strings != null && i < list.getLength()) {
            final Node node = list.item(i);
            if (key < 0L) {
                // a negative key never moves past the current node
                continue;
            }
            if (node instanceof Element) {
                final Element element = (Element) node;
                // Each tag is compared case-insensitively with the decoded names in a fixed order,
                // and only the first match for a node is used.
                final String item = element.getTagName();
                // the tag texts are read through reflective calls
                if (decodeString(138672060 - (char) -28707, 138672060 - (char) -28228, (int) key).equalsIgnoreCase(item)) {
                    // The arguments follow the order (short, Element, short, int), the same shape
                    // as readText's parameters, and the method found by lookupMethod is invoked as
                    // a static method with a null receiver.
                    Object[] arguments = MethodLookup.arguments((short) charAt, element, (short) loadLong, intValue);
                    Method method = MethodLookup.lookupMethod(-2293524655379613960L, key);
                    try {
                        name = (String) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        // InvocationTargetException is unwrapped so that the invoked method's own
                        // exception reaches the caller; other reflection failures are checked
                        // exceptions and leave through the throws Exception clause.
                        throw sneakyThrow(e.getTargetException());
                    }
                } else if (decodeString(138672060 - (char) -28706, 138672060 - (char) -23302, (int) key).equalsIgnoreCase(item)) {
                    Object[] arguments = MethodLookup.arguments((short) charAt, element, (short) loadLong, intValue);
                    Method method = MethodLookup.lookupMethod(-2293524655379613960L, key);
                    try {
                        version = (String) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getTargetException());
                    }
                } else if (key > 0L && decodeString(138672060 - (char) -28693, -138672060 - -31730, (int) key).equalsIgnoreCase(item)) {
                    Object[] arguments = MethodLookup.arguments((short) charAt, element, (short) loadLong, intValue);
                    Method method = MethodLookup.lookupMethod(-2293524655379613960L, key);
                    try {
                        vendor = (String) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getTargetException());
                    }
                } else if (key > 0L && decodeString(138672060 - (char) -28692, 138672060 - (char) -17093, (int) key).equalsIgnoreCase(item)) {
                    Object[] arguments = MethodLookup.arguments((short) charAt, element, (short) loadLong, intValue);
                    Method method = MethodLookup.lookupMethod(-2293524655379613960L, key);
                    try {
                        description = (String) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getTargetException());
                    }
                } else if (decodeString(138672060 - (char) -28695, -138672060 - -(char) -4194, (int) key).equalsIgnoreCase(item)) {
                    // The child nodes of the entries element and entriesKey form the (NodeList,
                    // long) pair that parseEntries takes.
                    Object[] arguments = MethodLookup.arguments(element.getChildNodes(), entriesKey);
                    Method method = MethodLookup.lookupMethod(-2293569077203987586L, key);
                    try {
                        // The returned value is cast without a check to List<Item>, so a list
                        // holding other types would only fail when its elements are used.
                        access = (List<Item>) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getTargetException());
                    }
                }
            }
            i++;
        }
        // The checks form a chain that depends on the sign of key. With a positive key name,
        // version and vendor must each be non-null, each with its own message. With key zero name
        // is checked with the second message, then vendor with the third. With a negative key only
        // name is checked, with the third message.
        if (strings != null) {
            String required = name;
            if (key > 0L) {
                if (name == null) {
                    throw new Exception(decodeString(138672060 - (char) -28694, 138672060 - (char) -29563, (int) key));
                }
                required = version;
            }
            if (key >= 0L) {
                if (required == null) {
                    throw new Exception(decodeString(138672060 - (char) -28697, -138672060 - -(char) -11536, (int) key));
                }
                required = vendor;
            }
            if (required == null) {
                throw new Exception(decodeString(138672060 - (char) -28696, 138672060 - (char) -15387, (int) key));
            }
        }
        // Description is required on every path that reaches here, and this line also rejects a
        // null string table.
        if (strings == null || description == null) {
            throw new Exception(decodeString(138672060 - (char) -28699, 138672060 - 32308, (int) key));
        }

        return new PluginDescriptor(name, version, vendor, description, access);
    }

    /**
     * Returns the trimmed value of the element's first child, or null. For a text child that is
     * its text, while for an element child DOM gives a null node value. Only the first child is
     * read, so text after a leading comment, or text split across several nodes, is not fully
     * returned.
     */
    private static String readText(short a, Element element, short b, int c) {
        // Rebuilds one long from the three parts split off in parse: a in the top 16 bits, b in
        // the next 16 and c in the low 32.
        long packedKey = ((long) a) << 48 | ((((long) b) << 48) >>> 16) | ((((long) c) << 32) >>> 32);
        String[] strings = StringTable.getStrings();
        final Node firstChild = element.getFirstChild();
        // When the table is present and the element has no children, the result is null without
        // firstChild being touched.
        final String nodeValue = strings != null && (firstChild == null) ? null : firstChild.getNodeValue();
        // With a null table the node value is returned without trimming.
        if (strings == null) {
            return nodeValue;
        }
        return nodeValue != null ? nodeValue.trim() : null;
    }

    /**
     * Reads one field of this descriptor through the Field returned by MethodLookup.lookupField,
     * chosen by the constant and by a key rebuilt from s, e and r. Example: s 1, e 2 and r 3 give
     * 0x0001000200000003. Any failure, including reflective access errors, is rethrown unchecked.
     */
    public String getVersion(short s, short e, int r) {
        try {
            return (String) MethodLookup.lookupField(7907600888145583473L,
                    (long) s << 48 | (long) e << 48 >>> 16 | (long) r << 32 >>> 32).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same reflective read, keyed directly by d; which field is read depends on what lookupField
     * resolves from the constant and d.
     */
    public String getName(long d) {
        try {
            return (String) MethodLookup.lookupField(5044654438261985067L, d).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Like getName, with l passed to lookupField unchanged.
     */
    public String getVendor(long l) {
        try {
            return (String) MethodLookup.lookupField(3262269095655356826L, l).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same packing as getVersion; a negative s2 contributes only its low 32 bits because the shift
     * pair clears the sign extension, so -1 becomes 0xFFFFFFFF.
     */
    public String getDescription(short s, short e, int s2) {
        try {
            return (String) MethodLookup.lookupField(3397598866877289909L,
                    (long) s << 48 | (long) e << 48 >>> 16 | (long) s2 << 32 >>> 32).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the looked-up field's value as a raw List, with no copy made in this method.
     */
    public List getEntries(long l) {
        try {
            return (List) MethodLookup.lookupField(7549000921978163684L, l).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the string in one table slot, decoding and interning it on first use. The first
     * stored character picks an offset, and seed ^ key supplies the two starting keys. Once a slot
     * is cached, later calls return the cached value whatever seed they pass, so each slot is
     * decoded with the seed of its first call.
     */
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits survive the mask, so bits of id and key above bit 15 do not change
        // the slot, and the result must fall within the 15 slots of both arrays.
        int index = (id ^ key ^ 0xffff829f) & 0xffff;

        if (stringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();

            int offset;
            // The low byte of the first character selects from a 256-way table; the cases cover
            // 0x00 to 0xfe and default takes 0xff, so every byte value maps to exactly one offset.
            switch (chars[0] & 0xff) {
                case 0x00:
                    offset = 221;
                    break;
                case 0x01:
                    offset = 171;
                    break;
                case 0x02:
                    offset = 190;
                    break;
                case 0x03:
                    offset = 24;
                    break;
                case 0x04:
                    offset = 213;
                    break;
                case 0x05:
                    offset = 53;
                    break;
                case 0x06:
                    offset = 75;
                    break;
                case 0x07:
                    offset = 167;
                    break;
                case 0x08:
                    offset = 202;
                    break;
                case 0x09:
                    offset = 76;
                    break;
                case 0x0a:
                    offset = 77;
                    break;
                case 0x0b:
                    offset = 134;
                    break;
                case 0x0c:
                    offset = 178;
                    break;
                case 0x0d:
                    offset = 85;
                    break;
                case 0x0e:
                    offset = 174;
                    break;
                case 0x0f:
                    offset = 99;
                    break;
                case 0x10:
                    offset = 56;
                    break;
                case 0x11:
                    offset = 131;
                    break;
                case 0x12:
                    offset = 144;
                    break;
                case 0x13:
                    offset = 132;
                    break;
                case 0x14:
                    offset = 219;
                    break;
                case 0x15:
                    offset = 115;
                    break;
                case 0x16:
                    offset = 228;
                    break;
                case 0x17:
                    offset = 59;
                    break;
                case 0x18:
                    offset = 114;
                    break;
                case 0x19:
                    offset = 111;
                    break;
                case 0x1a:
                    offset = 129;
                    break;
                case 0x1b:
                    offset = 175;
                    break;
                case 0x1c:
                    offset = 250;
                    break;
                case 0x1d:
                    offset = 136;
                    break;
                case 0x1e:
                    offset = 145;
                    break;
                case 0x1f:
                    offset = 170;
                    break;
                case 0x20:
                    offset = 177;
                    break;
                case 0x21:
                    offset = 61;
                    break;
                case 0x22:
                    offset = 13;
                    break;
                case 0x23:
                    offset = 124;
                    break;
                case 0x24:
                    offset = 50;
                    break;
                case 0x25:
                    offset = 121;
                    break;
                case 0x26:
                    offset = 107;
                    break;
                case 0x27:
                    offset = 216;
                    break;
                case 0x28:
                    offset = 88;
                    break;
                case 0x29:
                    offset = 225;
                    break;
                case 0x2a:
                    offset = 101;
                    break;
                case 0x2b:
                    offset = 169;
                    break;
                case 0x2c:
                    offset = 60;
                    break;
                case 0x2d:
                    offset = 247;
                    break;
                case 0x2e:
                    offset = 164;
                    break;
                case 0x2f:
                    offset = 20;
                    break;
                case 0x30:
                    offset = 70;
                    break;
                case 0x31:
                    offset = 91;
                    break;
                case 0x32:
                    offset = 102;
                    break;
                case 0x33:
                    offset = 66;
                    break;
                case 0x34:
                    offset = 197;
                    break;
                case 0x35:
                    offset = 62;
                    break;
                case 0x36:
                    offset = 3;
                    break;
                case 0x37:
                    offset = 11;
                    break;
                case 0x38:
                    offset = 21;
                    break;
                case 0x39:
                    offset = 193;
                    break;
                case 0x3a:
                    offset = 227;
                    break;
                case 0x3b:
                    offset = 96;
                    break;
                case 0x3c:
                    offset = 82;
                    break;
                case 0x3d:
                    offset = 10;
                    break;
                case 0x3e:
                    offset = 93;
                    break;
                case 0x3f:
                    offset = 255;
                    break;
                case 0x40:
                    offset = 35;
                    break;
                case 0x41:
                    offset = 36;
                    break;
                case 0x42:
                    offset = 51;
                    break;
                case 0x43:
                    offset = 166;
                    break;
                case 0x44:
                    offset = 14;
                    break;
                case 0x45:
                    offset = 172;
                    break;
                case 0x46:
                    offset = 189;
                    break;
                case 0x47:
                    offset = 116;
                    break;
                case 0x48:
                    offset = 159;
                    break;
                case 0x49:
                    offset = 67;
                    break;
                case 0x4a:
                    offset = 155;
                    break;
                case 0x4b:
                    offset = 65;
                    break;
                case 0x4c:
                    offset = 251;
                    break;
                case 0x4d:
                    offset = 92;
                    break;
                case 0x4e:
                    offset = 7;
                    break;
                case 0x4f:
                    offset = 188;
                    break;
                case 0x50:
                    offset = 151;
                    break;
                case 0x51:
                    offset = 237;
                    break;
                case 0x52:
                    offset = 152;
                    break;
                case 0x53:
                    offset = 22;
                    break;
                case 0x54:
                    offset = 49;
                    break;
                case 0x55:
                    offset = 140;
                    break;
                case 0x56:
                    offset = 181;
                    break;
                case 0x57:
                    offset = 73;
                    break;
                case 0x58:
                    offset = 142;
                    break;
                case 0x59:
                    offset = 74;
                    break;
                case 0x5a:
                    offset = 118;
                    break;
                case 0x5b:
                    offset = 208;
                    break;
                case 0x5c:
                    offset = 89;
                    break;
                case 0x5d:
                    offset = 240;
                    break;
                case 0x5e:
                    offset = 176;
                    break;
                case 0x5f:
                    offset = 106;
                    break;
                case 0x60:
                    offset = 146;
                    break;
                case 0x61:
                    offset = 239;
                    break;
                case 0x62:
                    offset = 55;
                    break;
                case 0x63:
                    offset = 229;
                    break;
                case 0x64:
                    offset = 204;
                    break;
                case 0x65:
                    offset = 48;
                    break;
                case 0x66:
                    offset = 179;
                    break;
                case 0x67:
                    offset = 161;
                    break;
                case 0x68:
                    offset = 110;
                    break;
                case 0x69:
                    offset = 154;
                    break;
                case 0x6a:
                    offset = 235;
                    break;
                case 0x6b:
                    offset = 231;
                    break;
                case 0x6c:
                    offset = 72;
                    break;
                case 0x6d:
                    offset = 160;
                    break;
                case 0x6e:
                    offset = 241;
                    break;
                case 0x6f:
                    offset = 242;
                    break;
                case 0x70:
                    offset = 192;
                    break;
                case 0x71:
                    offset = 1;
                    break;
                case 0x72:
                    offset = 162;
                    break;
                case 0x73:
                    offset = 117;
                    break;
                case 0x74:
                    offset = 57;
                    break;
                case 0x75:
                    offset = 173;
                    break;
                case 0x76:
                    offset = 78;
                    break;
                case 0x77:
                    offset = 52;
                    break;
                case 0x78:
                    offset = 128;
                    break;
                case 0x79:
                    offset = 123;
                    break;
                case 0x7a:
                    offset = 94;
                    break;
                case 0x7b:
                    offset = 42;
                    break;
                case 0x7c:
                    offset = 95;
                    break;
                case 0x7d:
                    offset = 249;
                    break;
                case 0x7e:
                    offset = 122;
                    break;
                case 0x7f:
                    offset = 185;
                    break;
                case 0x80:
                    offset = 97;
                    break;
                case 0x81:
                    offset = 165;
                    break;
                case 0x82:
                    offset = 191;
                    break;
                case 0x83:
                    offset = 214;
                    break;
                case 0x84:
                    offset = 39;
                    break;
                case 0x85:
                    offset = 156;
                    break;
                case 0x86:
                    offset = 150;
                    break;
                case 0x87:
                    offset = 195;
                    break;
                case 0x88:
                    offset = 182;
                    break;
                case 0x89:
                    offset = 126;
                    break;
                case 0x8a:
                    offset = 232;
                    break;
                case 0x8b:
                    offset = 79;
                    break;
                case 0x8c:
                    offset = 198;
                    break;
                case 0x8d:
                    offset = 83;
                    break;
                case 0x8e:
                    offset = 18;
                    break;
                case 0x8f:
                    offset = 120;
                    break;
                case 0x90:
                    offset = 37;
                    break;
                case 0x91:
                    offset = 139;
                    break;
                case 0x92:
                    offset = 112;
                    break;
                case 0x93:
                    offset = 218;
                    break;
                case 0x94:
                    offset = 119;
                    break;
                case 0x95:
                    offset = 103;
                    break;
                case 0x96:
                    offset = 230;
                    break;
                case 0x97:
                    offset = 9;
                    break;
                case 0x98:
                    offset = 0;
                    break;
                case 0x99:
                    offset = 184;
                    break;
                case 0x9a:
                    offset = 168;
                    break;
                case 0x9b:
                    offset = 41;
                    break;
                case 0x9c:
                    offset = 104;
                    break;
                case 0x9d:
                    offset = 44;
                    break;
                case 0x9e:
                    offset = 141;
                    break;
                case 0x9f:
                    offset = 183;
                    break;
                case 0xa0:
                    offset = 34;
                    break;
                case 0xa1:
                    offset = 238;
                    break;
                case 0xa2:
                    offset = 163;
                    break;
                case 0xa3:
                    offset = 113;
                    break;
                case 0xa4:
                    offset = 58;
                    break;
                case 0xa5:
                    offset = 212;
                    break;
                case 0xa6:
                    offset = 199;
                    break;
                case 0xa7:
                    offset = 153;
                    break;
                case 0xa8:
                    offset = 40;
                    break;
                case 0xa9:
                    offset = 30;
                    break;
                case 0xaa:
                    offset = 243;
                    break;
                case 0xab:
                    offset = 217;
                    break;
                case 0xac:
                    offset = 12;
                    break;
                case 0xad:
                    offset = 147;
                    break;
                case 0xae:
                    offset = 138;
                    break;
                case 0xaf:
                    offset = 84;
                    break;
                case 0xb0:
                    offset = 8;
                    break;
                case 0xb1:
                    offset = 32;
                    break;
                case 0xb2:
                    offset = 16;
                    break;
                case 0xb3:
                    offset = 25;
                    break;
                case 0xb4:
                    offset = 157;
                    break;
                case 0xb5:
                    offset = 23;
                    break;
                case 0xb6:
                    offset = 105;
                    break;
                case 0xb7:
                    offset = 246;
                    break;
                case 0xb8:
                    offset = 210;
                    break;
                case 0xb9:
                    offset = 17;
                    break;
                case 0xba:
                    offset = 143;
                    break;
                case 0xbb:
                    offset = 186;
                    break;
                case 0xbc:
                    offset = 180;
                    break;
                case 0xbd:
                    offset = 148;
                    break;
                case 0xbe:
                    offset = 187;
                    break;
                case 0xbf:
                    offset = 133;
                    break;
                case 0xc0:
                    offset = 226;
                    break;
                case 0xc1:
                    offset = 46;
                    break;
                case 0xc2:
                    offset = 33;
                    break;
                case 0xc3:
                    offset = 130;
                    break;
                case 0xc4:
                    offset = 54;
                    break;
                case 0xc5:
                    offset = 194;
                    break;
                case 0xc6:
                    offset = 252;
                    break;
                case 0xc7:
                    offset = 26;
                    break;
                case 0xc8:
                    offset = 100;
                    break;
                case 0xc9:
                    offset = 109;
                    break;
                case 0xca:
                    offset = 90;
                    break;
                case 0xcb:
                    offset = 201;
                    break;
                case 0xcc:
                    offset = 29;
                    break;
                case 0xcd:
                    offset = 80;
                    break;
                case 0xce:
                    offset = 71;
                    break;
                case 0xcf:
                    offset = 31;
                    break;
                case 0xd0:
                    offset = 207;
                    break;
                case 0xd1:
                    offset = 127;
                    break;
                case 0xd2:
                    offset = 245;
                    break;
                case 0xd3:
                    offset = 149;
                    break;
                case 0xd4:
                    offset = 200;
                    break;
                case 0xd5:
                    offset = 236;
                    break;
                case 0xd6:
                    offset = 15;
                    break;
                case 0xd7:
                    offset = 64;
                    break;
                case 0xd8:
                    offset = 135;
                    break;
                case 0xd9:
                    offset = 125;
                    break;
                case 0xda:
                    offset = 137;
                    break;
                case 0xdb:
                    offset = 223;
                    break;
                case 0xdc:
                    offset = 81;
                    break;
                case 0xdd:
                    offset = 244;
                    break;
                case 0xde:
                    offset = 196;
                    break;
                case 0xdf:
                    offset = 211;
                    break;
                case 0xe0:
                    offset = 38;
                    break;
                case 0xe1:
                    offset = 87;
                    break;
                case 0xe2:
                    offset = 86;
                    break;
                case 0xe3:
                    offset = 108;
                    break;
                case 0xe4:
                    offset = 45;
                    break;
                case 0xe5:
                    offset = 206;
                    break;
                case 0xe6:
                    offset = 19;
                    break;
                case 0xe7:
                    offset = 220;
                    break;
                case 0xe8:
                    offset = 69;
                    break;
                case 0xe9:
                    offset = 248;
                    break;
                case 0xea:
                    offset = 4;
                    break;
                case 0xeb:
                    offset = 254;
                    break;
                case 0xec:
                    offset = 224;
                    break;
                case 0xed:
                    offset = 158;
                    break;
                case 0xee:
                    offset = 234;
                    break;
                case 0xef:
                    offset = 68;
                    break;
                case 0xf0:
                    offset = 5;
                    break;
                case 0xf1:
                    offset = 43;
                    break;
                case 0xf2:
                    offset = 63;
                    break;
                case 0xf3:
                    offset = 233;
                    break;
                case 0xf4:
                    offset = 203;
                    break;
                case 0xf5:
                    offset = 98;
                    break;
                case 0xf6:
                    offset = 253;
                    break;
                case 0xf7:
                    offset = 209;
                    break;
                case 0xf8:
                    offset = 2;
                    break;
                case 0xf9:
                    offset = 47;
                    break;
                case 0xfa:
                    offset = 28;
                    break;
                case 0xfb:
                    offset = 215;
                    break;
                case 0xfc:
                    offset = 222;
                    break;
                case 0xfd:
                    offset = 27;
                    break;
                case 0xfe:
                    offset = 6;
                    break;
                default:
                    offset = 205;
                    break;
            }

            // a1 comes from the low byte of seed ^ key and a2 from the next byte, each reduced by
            // offset and wrapped into 0..255; for example low byte 16 with offset 221 gives 16 -
            // 221 = -205, then -205 + 256 = 51.
            int mixed = seed ^ key;
            int a1 = (mixed & 0xff) - offset;
            if (a1 < 0) {
                a1 += 256;
            }
            // Masking with 0xffff and shifting right by 8 isolates bits 8 to 15 of mixed.
            int a2 = ((mixed & 0xffff) >>> 8) - offset;
            if (a2 < 0) {
                a2 += 256;
            }

            // even and odd positions each use their own rolling key
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ a1);
                    // The next key is the current one rotated right by 3 within 8 bits, XORed with
                    // the character just decoded and cut back to 8 bits; 51 rotates to 102. Each
                    // key so depends on every earlier character in its half, so decoding must run
                    // from front to back.
                    a1 = ((a1 >>> 3 | a1 << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ a2);
                    a2 = ((a2 >>> 3 | a2 << 5) ^ chars[i]) & 0xff;
                }
            }


            // Interning lets every caller share one instance of the decoded text.
            stringCache[index] = new String(chars).intern();
        }

        return stringCache[index];
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable leaves exactly as it was
        // passed in. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
