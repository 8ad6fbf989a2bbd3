/*
 * Maps a command's numeric code to the task object that processes it. createHandler covers the
 * full set of codes and sends many of them to DefaultCommandHandler. createTaskHandler returns
 * only CommandResult subtypes, covering a narrower set plus code 2016. Both build a fresh handler
 * on each call and return null for a code they do not map, so callers must check the result.
 */
package push.handler;

import push.client.PushCommand;
import push.client.PushTask;

public final class HandlerFactory {

    /**
     * Create Message handle for each command
     */
    public static PushTask createHandler(PushCommand command) {
        // Stays null for any code not listed below.
        PushTask task = null;
        switch (command.getCommand()) {
            // Code 0 and the 2000 to 2015 range, apart from 2006 and 2007, all share
            // DefaultCommandHandler.
            case 0:
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
            case 2015:
                task = new DefaultCommandHandler(command);
                break;
            case 1:
                task = new TagAliasHandler(command);
                break;
            case 2:
                task = new Command2Handler(command);
                break;
            case 3:
                task = new Command3Handler(command);
                break;
            case 4:
                task = new Command4Handler(command);
                break;
            case 5:
                task = new Command5Handler(command);
                break;
            case 6:
                task = new PublishHandler(command);
                break;
            case 7:
                task = new Command7Handler(command);
                break;
            case 8:
                task = new Command8Handler(command);
                break;
            case 9:
                task = new Command9Handler(command);
                break;
            case 10:
                task = new Command10Handler(command);
                break;
            case 11:
                task = new UnbindHandler(command);
                break;
            case 12:
                task = new Command12Handler(command);
                break;
            case 20:
                task = new Command20Handler(command);
                break;
            case 100:
                task = new Command100Handler(command);
                break;
            case 101:
                task = new Command101Handler(command);
                break;
            // 2006 and 2007 get the package-checking handlers instead of the default one.
            case 2006:
                task = new TokenCheckHandler(command);
                break;
            case 2007:
                task = new ChallengeCheckHandler(command);
                break;
            default:
                break;
        }

        return task;
    }


    /**
     * Create Processor for task handle
     */
    public static CommandResult createTaskHandler(PushCommand command) {
        // Codes 0, 12, 100, 101 and the 2000 to 2015 group have no entry here and yield null,
        // while 2016 appears only in this method.
        CommandResult task = null;
        switch (command.getCommand()) {
            // Each case must build a class extending CommandResult; the shared codes produce the
            // same handler classes as createHandler, as new instances.
            case 1:
                task = new TagAliasHandler(command);
                break;
            case 2:
                task = new Command2Handler(command);
                break;
            case 3:
                task = new Command3Handler(command);
                break;
            case 4:
                task = new Command4Handler(command);
                break;
            case 5:
                task = new Command5Handler(command);
                break;
            case 6:
                task = new PublishHandler(command);
                break;
            case 7:
                task = new Command7Handler(command);
                break;
            case 8:
                task = new Command8Handler(command);
                break;
            case 9:
                task = new Command9Handler(command);
                break;
            case 10:
                task = new Command10Handler(command);
                break;
            case 11:
                task = new UnbindHandler(command);
                break;
            case 20:
                task = new Command20Handler(command);
                break;
            case 2016:
                task = new DispatchEnvironmentTask(command);
                break;
            default:
                break;
        }
        // A null return means the command has no result processor.
        return task;
    }


}
