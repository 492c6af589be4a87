package h3;

// Stands in for the transport library's transport context (TransportContext).
public class i_2 {
}
