/*
 * Picks the frame builder, frame parser and settings parser for one scale model. MGTS gets
 * FrameBuilder, StatusFrame.StatusFrameParser and OutputSettingsParser. MGS gets PacketDataImpl,
 * Parsers.DefaultFrameParser and CommandParser. Each create call returns a new instance, or null
 * for any other model, such as INVALID.
 */
package device.link;

public class ProtocolFactory {
    private ScaleModel2 model;

    ProtocolFactory(ScaleModel2 model) {
        this.model = model;
    }

    public Packet createFrameBuilder() {
        ByteAccumulator accumulator = null;

        switch (model) {
            case MGTS:
                accumulator = new FrameBuilder();
                break;
            case MGS:
                accumulator = new PacketDataImpl();
                break;
        }

        return accumulator;
    }

    public Protocol createParser() {
        FrameParser parser = null;

        switch (model) {
            case MGTS:
                parser = new StatusFrame.StatusFrameParser();
                break;
            case MGS:
                parser = new Parsers.DefaultFrameParser();
                break;
        }

        return parser;
    }

    public CommandSet createSettingsParser() {
        OutputSettings commandSet = null;

        switch (model) {
            case MGTS:
                commandSet = new OutputSettingsParser();
                break;
            case MGS:
                commandSet = new CommandParser();
                break;
        }

        return commandSet;
    }

}
