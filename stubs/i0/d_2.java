package i0;

// Stands in for the transport library's retry function (retries.Function): applied to a request.
public interface d_2 {
    Object apply(Object obj);
}
