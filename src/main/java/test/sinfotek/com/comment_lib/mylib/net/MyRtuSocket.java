/*
 * Opens a TCP connection to a fixed host on each connnectService call, sends one text message and
 * passes UTF-8 reply lines to the caller's handler. Each call builds its own Bootstrap on a new
 * thread, but all calls share one event loop group. closeSocket shuts that group down, after which
 * no further connections can use it.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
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

import test.sinfotek.com.comment_lib.mylib.constant.Constant;

public class MyRtuSocket {
    /**
     * Each new channel's initializer overwrites this, so it holds the pipeline of the connection
     * set up most recently.
     */
    private ChannelPipeline pipeline;

    /**
     * Comes from Constant.RTU_PORT unless the int constructor overrides it.
     */
    int port = Constant.RTU_PORT;
    /**
     * Every connection this instance opens shares this group.
     */
    private NioEventLoopGroup group = new NioEventLoopGroup();

    public MyRtuSocket() {

    }

    public MyRtuSocket(int port) {
        this.port = port;
    }

    public void closeSocket() {
        if (group != null)
            group.shutdownGracefully();
    }

    public void connnectService(final String msg, final SimpleChannelInboundHandler<String> handler) {
        new Thread() {
            @Override
            public void run() {
                Bootstrap bootstrap = null;
                try {
                    bootstrap = new Bootstrap();

                    bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
                    bootstrap.channel(NioSocketChannel.class);
                    // 1000 * 120 ms gives a 120 s connect timeout.
                    bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 1000 * 120);
                    bootstrap.handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) {
                            pipeline = socketChannel.pipeline();
                            // Splits inbound data on \n or \r\n with no practical length limit, so
                            // the handler sees one String per line.
                            pipeline.addLast("framer", new DelimiterBasedFrameDecoder(Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                            pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                            pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                            // 120000 ms is 120 s. An idle channel fails with a
                            // ReadTimeoutException, which reaches the handler.
                            pipeline.addLast("readtime", new ReadTimeoutHandler(120000, TimeUnit.MILLISECONDS));
                            // The same handler instance goes into every connection made with it,
                            // so reusing it across calls needs a @Sharable handler.
                            pipeline.addLast("handler", handler);
                        }
                    });
                    bootstrap.group(group);
                    // sync waits on this thread for the connect result and throws on failure; the
                    // catch only prints the exception.
                    ChannelFuture f = bootstrap.connect(new InetSocketAddress("192.168.4.1", port)).addListener
                            (new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) {

                                }
                            }).sync();
                    Channel channel = f.channel();
                    // msg is sent as given, with no line delimiter added.
                    channel.writeAndFlush(msg);
                    channel.read();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
