/*
 * Sends one UTF-8 text message per call to a fixed TCP host on the configured port and reports
 * line-delimited replies or errors through a SocketResponse listener. Unlike the other socket
 * classes, connnectService builds a new Bootstrap and ReadHandler on every call; only the event
 * loop group created in the constructor is shared. Replies and pipeline errors reach the listener
 * on Netty's event loop threads, and connect failures reach it on the worker thread, so the
 * listener is called off the main thread. closeSocket shuts down the shared group, so it belongs
 * after the last send.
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
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

public class GisSocket {

    int port = 9831;
    private NioEventLoopGroup group;
    private ChannelPipeline pipeline;
    /**
     * May be null; every callback checks for null, so events are dropped until setResponseListener
     * is called.
     */
    SocketResponse responseListener;

    public  interface SocketResponse {
        public void onSuccess(String response);
        public void onFailed(Exception e);
    }

    public GisSocket(int port){
        this.port = port;
        new Handler(Looper.getMainLooper());
        group = new NioEventLoopGroup();

    }

    public GisSocket(){

      new Handler(Looper.getMainLooper());
        group = new NioEventLoopGroup();

    }


    public void closeSocket(){
            if (group != null) {
                group.shutdownGracefully();
            }

    }

    /**
     * 发送数据
     *
     * @param msgBuffer
     */

    public void  connnectService(final String msgBuffer) {
        new Thread() {

            @Override
            public void run() {
                try {
                    // Because a new bootstrap is built per call, connections share nothing but the
                    // event loop group.
                    Bootstrap mBootstrap = new Bootstrap();
                    ReadHandler readHandler = new ReadHandler();
                    mBootstrap.option(ChannelOption.SO_KEEPALIVE, true);
                    mBootstrap.channel(NioSocketChannel.class);
                    mBootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2 * 60 * 1000);
                    mBootstrap.handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // Each new channel overwrites this field, so it holds only the latest
                            // connection's pipeline.
                            pipeline = ch.pipeline();
                            pipeline.addLast("framer", new DelimiterBasedFrameDecoder(
                                    Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                            pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                            pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                            // 120 seconds without inbound data raise ReadTimeoutException, which
                            // reaches onFailed through exceptionCaught.
                            pipeline.addLast("readtime", new ReadTimeoutHandler(2 * 60, TimeUnit.SECONDS));
                            pipeline.addLast("handler", readHandler);
                        }
                    });
                    mBootstrap.group(group);
                    // Only the port can be set; the host is fixed.
                    SocketAddress socketAddress = new InetSocketAddress("203.0.113.10", port);
                    // sync() blocks this thread until the connect succeeds within the 120000 ms
                    // connect timeout or throws into the catch block.
                    Channel channel = mBootstrap.connect(socketAddress)
                            .addListener(new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) {
                                }
                            }).sync()
                            .channel();
                    // No newline is added here; a reply is delivered only once the server sends a
                    // line terminator.
                    channel.writeAndFlush(msgBuffer);
                    channel.read();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Connect errors reach onFailed as the original exception, while pipeline
                    // errors arrive wrapped in a new Exception.
                    if (responseListener != null) {
                        responseListener.onFailed(e);
                    }
                }
            }
        }.start();
    }

    @ChannelHandler.Sharable
    private class ReadHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            if (responseListener != null) {
                responseListener.onSuccess(msg);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            if (responseListener != null) {
                responseListener.onFailed(new Exception(cause));
            }
        }
    }

    public void setResponseListener(SocketResponse responseListener) {
        this.responseListener = responseListener;
    }

}
