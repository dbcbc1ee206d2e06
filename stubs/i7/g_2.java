// Stand-in for Google's datatransport TransportFactory: where events are sent, under a log source.
package i7;

public interface g_2 {
    void a(String logSource, Object event);
}
