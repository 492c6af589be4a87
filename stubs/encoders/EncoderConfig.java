package encoders;

import java.util.HashMap;
import java.util.Map;

// Stands in for the JSON encoder's settings (firebase-encoders-json JsonDataEncoderBuilder): the encoders it was given.
public class EncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
