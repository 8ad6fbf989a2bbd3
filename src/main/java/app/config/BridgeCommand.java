/*
 * Turns the ';'-separated "name" field of a JSON message into command objects and acts on them.
 * parseCommands splits the string, keeps each entry for which a.a returns something other than
 * a.b, and attaches the quoted arguments found between that entry's parentheses. applyCommand then
 * reads those arguments and, for a three-argument "tid" command, hands the second and third values
 * to TidManager2 for storage.
 */
package app.config;

import app.tid.TidManager2;

import com.alipay.sdk.m.r.a;
import com.alipay.sdk.m.s.b;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 由JSON解析出的命令
 *
 * The command types are the SDK's enum a (b = None, a(name) looks a type up); b is its global
 * context (d() the instance, b() its Context).
 */
public class BridgeCommand {
    private String name;
    private a apiType;
    private String[] args;

    public BridgeCommand(String name, a apiType) {
        this.name = name;
        this.apiType = apiType;
    }

    public BridgeCommand(String name) {
        this.name = name;
    }

    /**
     * Splits the JSON "name" field on ';' and keeps only entries the command types recognise. A null object
     * or an empty name gives an empty list, never null.
     */
    public static List<BridgeCommand> parseCommands(JSONObject assistMessageJSON) {
        List<BridgeCommand> commands = new ArrayList<BridgeCommand>();

        if (assistMessageJSON == null) {
            return commands;
        }

        // optString with a "" default means a missing field reaches splitCommands as empty, which
        // returns null rather than an empty array.
        String[] cmdArray = splitCommands(assistMessageJSON.optString("name", ""));
        if (cmdArray == null) {
            return commands;
        }

        for (int i = 0; i < cmdArray.length; i++) {
            a type = a.a(cmdArray[i]);
            if (type != a.b) {
                BridgeCommand cmd = new BridgeCommand(cmdArray[i], type);
                // The whole entry, name included, is passed to parseArgs; an entry without a '('
                // before a ')' keeps null args, which applyCommand then ignores.
                cmd.args = parseArgs(cmdArray[i]);
                commands.add(cmd);
            }
        }
        return commands;
    }

    public static void applyCommand(BridgeCommand cmd) {
        String[] args = cmd.getArgs();
        // Only exactly three arguments are acted on, so an entry such as x('tid','T1') is dropped
        // here.
        if (args == null || args.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", args[0])) {
            TidManager2 tm = TidManager2.getInstance(b.d().b());
            // Both values must be non-empty; a '' in the message skips the save.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tm.saveTidAndKey(args[1], args[2]);
            }
        }
    }

    // 解析括号内以逗号分隔、带引号的参数
    private static String[] parseArgs(String cmd) {
        List<String> args = new ArrayList<String>();
        int index0 = cmd.indexOf('(');
        int index1 = cmd.lastIndexOf(')');
        // The index1 <= index0 test also rejects a ')' that comes before the first '('.
        if (index0 == -1 || index1 == -1 || index1 <= index0) {
            return null;
        }
        String arg = cmd.substring(index0 + 1, index1);
        // Splitting on quote, comma, quote (spaces allowed around the comma) leaves stray quotes
        // only on the first and last pieces, which the replaceAll calls strip; e.g. 'tid',
        // 'T1','K1' gives tid, T1, K1. Limit -1 keeps trailing empty pieces.
        String[] argsTmp = arg.split("' *, *'", -1);
        for (String s : argsTmp) {
            s = s.trim();
            // Every quote character is removed, including any inside a value.
            s = s.replaceAll("'", "");
            s = s.replaceAll("\"", "");
            args.add(s);
        }
        return args.toArray(new String[] {});
    }

    private static String[] splitCommands(String assistMessageCmd) {
        if (!TextUtils.isEmpty(assistMessageCmd)) {
            return assistMessageCmd.split(";");
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public a getApiType() {
        return apiType;
    }

    public String[] getArgs() {
        return args;
    }
}
