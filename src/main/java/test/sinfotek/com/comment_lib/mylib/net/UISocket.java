/*
 * Abstract TCP client for UI code. A subclass supplies socketResult and onFailed, and both always
 * run on the Android main thread. The constructor sets up one bootstrap, event loop group and
 * shared ReadHandler. communicate then connects on a background thread, writes the string and
 * returns. ReadHandler receives each UTF-8 reply line, posts it to socketResult and shuts the
 * group down. Connect errors, channel exceptions and read timeouts are all posted to onFailed.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import android.os.Handler;
import android.os.Looper;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public abstract class UISocket {
    private ChannelPipeline pipeline;
    private ReadHandler readHandler;
    private int msgWhat = -1;

    /**
     * Default host, used by the port-only constructor and when the two-argument constructor gets a
     * null ip.
     */
    private String ip = "203.0.113.10";
    private Bootstrap bootstrap;
    private InetSocketAddress inetSocketAddress;

    /**
     * Bound to the main Looper, so posted callbacks run on the UI thread whichever thread builds
     * the socket.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private NioEventLoopGroup group;

    /**
     * Sets a 120 s connect timeout and a 120 s read timeout; the port-only constructor below uses
     * 10 s and 60 s.
     */
    public UISocket(int port,String ip) {
        if (group == null) {
            group = new NioEventLoopGroup();
        }
        if (readHandler == null) {
            readHandler = new ReadHandler();
        }
        if (bootstrap == null) {
            bootstrap = new Bootstrap();
        }
        if (readHandler == null) {
            readHandler = new ReadHandler();
        }
        if (ip!=null){
            this.ip = ip;
        }
        if (inetSocketAddress == null) {
            inetSocketAddress = new InetSocketAddress(this.ip, port);
        }
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 1000 * 120);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel socketChannel) {
                pipeline = socketChannel.pipeline();
                // A fresh channel has none of these names yet, so all five stages are added in
                // this order: framing before decoding, with the reader last.
                if (pipeline.get("framer") == null) {
                    pipeline.addLast("framer", new DelimiterBasedFrameDecoder(Integer.MAX_VALUE, Delimiters
                            .lineDelimiter()));
                }
                if (pipeline.get("decoder") == null) {
                    pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                }
                if (pipeline.get("encoder") == null) {
                    pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                }
                if (pipeline.get("readtime") == null) {
                    pipeline.addLast("readtime", new ReadTimeoutHandler(120, TimeUnit.SECONDS));
                }
                if (pipeline.get("handler") == null) {
                    pipeline.addLast("handler", readHandler);
                }
            }
        });
        bootstrap.group(group);
    }

    public UISocket(int port) {
        if (group == null) {
            group = new NioEventLoopGroup();
        }
        if (readHandler == null) {
            readHandler = new ReadHandler();
        }
        if (bootstrap == null) {
            bootstrap = new Bootstrap();
        }
        if (readHandler == null) {
            readHandler = new ReadHandler();
        }
        inetSocketAddress = new InetSocketAddress(ip, port);

        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.channel(NioSocketChannel.class);
        // 1000 * 10 ms gives a 10 s connect timeout.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 1000 * 10);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel socketChannel) {
                ChannelPipeline pipeline = socketChannel.pipeline();
                pipeline.addLast("framer", new DelimiterBasedFrameDecoder(Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                // After 60 s without inbound data the channel fails, and ReadHandler turns that
                // into onFailed.
                pipeline.addLast("readtime", new ReadTimeoutHandler(60, TimeUnit.SECONDS));
                pipeline.addLast("handler", readHandler);
            }
        });
        bootstrap.group(group);
    }

    public void setMessageType(int what) {
        this.msgWhat = what;
    }

    /**
     * Rebuilds the target with the current host and takes effect on the next communicate call.
     */
    public void setPort(int port) {
        inetSocketAddress = new InetSocketAddress(ip, port);
    }

    public void closeSocket() {
        if (group != null) {
            group.shutdownGracefully();
        }
    }

    public void communicate(final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // sync blocks this background thread until the connect finishes. A failed or
                    // timed-out connect throws into the catch, which reports it through onFailed
                    // on the main thread.
                    ChannelFuture f = bootstrap.connect(inetSocketAddress).addListener
                            (new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) {

                                }
                            }).sync();
                    Channel channel = f.channel();
                    channel.writeAndFlush(msg);
                    // Replies arrive asynchronously in ReadHandler, not here.
                    channel.read();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailed();
                        }
                    });
                }
            }
        }).start();
    }

    public abstract void socketResult(String respondString);

    public abstract void onFailed();

    /**
     * Reports only that the event loop group has not finished shutting down, not that a channel is
     * open.
     */
    public boolean isConnected() {
        return !group.isShutdown();
    }

    public boolean isSocketClosed() {
        return group.isShutdown();
    }

    @ChannelHandler.Sharable
    private class ReadHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    socketResult(msg);
                    closeSocket();
                }
            });
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed();
                }
            });
        }
    }
}
