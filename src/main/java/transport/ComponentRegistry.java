/*
 * Builds, once during class initialization, a shared AppSettings that maps each message class and
 * this registry class to its encoder singleton. The maps are filled locally, the proto fallback
 * encoder and the value 16 are added, and all of it is passed together to the AppSettings
 * constructor.
 */
package transport;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import encoders.Encoder;

import java.util.HashMap;

import messages.ClientMessage;
import messages.DroppedMessage;
import messages.GlobalMessage;
import messages.SourceMessage;
import messages.StorageMessage;
import messages.WindowMessage;

import protobuf.ProtoEncoderDefaults;

/** Encoder configuration for the message types sent by the transport. */
public abstract class ComponentRegistry {

    public static final AppSettings registry;

    static {
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        Encoder fallbackEncoder = ProtoEncoderDefaults.DEFAULT_ENCODER;
        objectEncoders.put(ComponentRegistry.class, ComponentRegistryEncoder.INSTANCE);
        // Each put into objectEncoders is paired with a remove from valueEncoders so that a class
        // sits in only one map; valueEncoders starts empty here, so it ends empty.
        valueEncoders.remove(ComponentRegistry.class);
        objectEncoders.put(ClientMessage.class, ClientMessageEncoder.INSTANCE);
        valueEncoders.remove(ClientMessage.class);
        objectEncoders.put(WindowMessage.class, WindowMessageEncoder.INSTANCE);
        valueEncoders.remove(WindowMessage.class);
        objectEncoders.put(SourceMessage.class, SourceMessageEncoder.INSTANCE);
        valueEncoders.remove(SourceMessage.class);
        objectEncoders.put(DroppedMessage.class, DroppedMessageEncoder.INSTANCE);
        valueEncoders.remove(DroppedMessage.class);
        objectEncoders.put(GlobalMessage.class, GlobalMessageEncoder.INSTANCE);
        valueEncoders.remove(GlobalMessage.class);
        objectEncoders.put(StorageMessage.class, StorageMessageEncoder.INSTANCE);
        valueEncoders.remove(StorageMessage.class);
        // Both maps are passed as fresh HashMap copies, so the registry does not share the local
        // maps.
        registry = new AppSettings(new HashMap(objectEncoders), new HashMap(valueEncoders), fallbackEncoder, 16);
    }
}
