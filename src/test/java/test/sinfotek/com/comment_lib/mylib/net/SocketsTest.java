/*
 * Robolectric tests for the socket helpers ComSocket, UISocket and ComRtuSocket, run against a
 * ServerSocket on the loopback address. serve starts a thread that reads one line from each
 * connection, then writes a reply or resets the connection. closeServer closes the listener and
 * every accepted socket after each test. ComSocket results arrive as Messages on a main-looper
 * handler, UISocket results through its overridden callbacks, and ComRtuSocket reads through a
 * Netty handler. Each test waits with Backend.waitUntil because the replies come from the server
 * thread.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obdevex.xianriversysmanager.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The socket helpers against a server on this machine that answers a line or resets the connection. */
@RunWith(RobolectricTestRunner.class)
public class SocketsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Port 0 lets the system pick a free port, with a backlog of 50 on the loopback address.
     */
    private final ServerSocket server;
    /**
     * Copy-on-write lists are read by the test thread while the server thread, the handler and the
     * helpers add to them.
     */
    private final List<Socket> accepted = new CopyOnWriteArrayList<>();
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    /**
     * The message is copied because the looper recycles the original once the handler returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(Message.obtain(msg)));

    public SocketsTest() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Reads the line of each connection, then writes the reply, or resets the connection if it is null. */
    private void serve(String reply) {
        new Thread(() -> {
            try {
                // accept throws once closeServer closes the listener, and the empty catch then
                // ends the thread quietly.
                while (true) {
                    Socket socket = server.accept();
                    accepted.add(socket);
                    // The reply is written only after the client's line has been read.
                    new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    if (reply == null) {
                        // A linger of zero makes close send a reset instead of an orderly end, so
                        // the helpers fail after having connected.
                        socket.setSoLinger(true, 0);
                        socket.close();
                    } else {
                        socket.getOutputStream().write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (Exception closed) {
            }
        }).start();
    }

    @After
    public void closeServer() throws Exception {
        server.close();
        // Closing the accepted sockets as well ends any connection a helper still holds open.
        for (Socket socket : accepted) {
            socket.close();
        }
    }

    private static class Results extends UISocket {
        final List<String> results = new CopyOnWriteArrayList<>();

        Results() {
            // Port 1 is what the helper starts with, and each test calls setPort with the server's
            // port before communicating.
            super(1, "127.0.0.1");
        }

        @Override
        public void socketResult(String respondString) {
            results.add(respondString);
        }

        @Override
        public void onFailed() {
            results.add("failed");
        }
    }

    @Test
    public void connectsToThePortSetBeforeCommunicating() {
        serve("ok");
        // Built with port 1, so the reply can arrive only if setPort takes effect before
        // communicate.
        ComSocket comSocket = new ComSocket(1, "127.0.0.1", handler);
        // The message type becomes the what of the handler message, 7 here.
        comSocket.setMessageType(7);
        comSocket.setPort(server.getLocalPort());
        comSocket.communicate("hello\n");
        Results uiSocket = new Results();
        uiSocket.setPort(server.getLocalPort());
        uiSocket.communicate("hello\n");

        Backend.waitUntil(() -> !messages.isEmpty() && !uiSocket.results.isEmpty());
        assertEquals(7, messages.get(0).what);
        assertEquals("ok", messages.get(0).obj);
        assertEquals("ok", uiSocket.results.get(0));
        comSocket.closeSocket();
    }

    @Test
    public void tellsTheCallerWhenTheConnectionFailsAfterConnecting() {
        serve(null);
        // Here the port is given to the constructor directly.
        ComSocket comSocket = new ComSocket(server.getLocalPort(), "127.0.0.1", handler);
        comSocket.communicate("hello\n");
        Results uiSocket = new Results();
        uiSocket.setPort(server.getLocalPort());
        uiSocket.communicate("hello\n");

        Backend.waitUntil(() -> !messages.isEmpty() && !uiSocket.results.isEmpty());
        // A reset after connecting reaches the handler as what 404 and reaches UISocket as
        // onFailed.
        assertEquals(404, messages.get(0).what);
        assertEquals("failed", uiSocket.results.get(0));
        comSocket.closeSocket();
        uiSocket.closeSocket();
    }

    /**
     * Sharable lets Netty add the same handler instance to more than one pipeline.
     */
    @ChannelHandler.Sharable
    private static class Reader extends SimpleChannelInboundHandler<Object> {
        final List<Object> read = new CopyOnWriteArrayList<>();

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            read.add(msg);
        }
    }

    @Test
    public void rtuSocketReadsWithTheHandlerSetLast() {
        serve("ok");
        Reader first = new Reader();
        Reader second = new Reader();
        ComRtuSocket socket = new ComRtuSocket(server.getLocalPort(), "127.0.0.1", first);
        // Replacing the handler before communicate means only the second one should see the reply.
        socket.setReadHandler(second);
        socket.communicate("hello\n");

        Backend.waitUntil(() -> !second.read.isEmpty());
        // The handler passed to the constructor read nothing.
        assertTrue(first.read.isEmpty());
        socket.setReadHandler(new Reader());
        socket.clearSocket();
        socket.closeSocket();
    }
}
