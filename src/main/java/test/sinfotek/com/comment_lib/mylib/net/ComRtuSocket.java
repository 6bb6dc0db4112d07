/*
 * Sends UTF-8 text to a TCP endpoint using Netty and hands replies to a caller-supplied inbound
 * handler. The constructor sets up one Bootstrap and event loop group. Each communicate call opens
 * a new connection on a new thread and writes the message, and the handler does the reading. The
 * pipeline of the most recently set-up channel is kept in a field so clearSocket and
 * setReadHandler can detach or swap the handler. closeSocket shuts the group down, and
 * isSocketClosed reports the group's shutdown state.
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
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

public class ComRtuSocket {

    /**
     * Defaults replaced by the constructor; the ip argument is kept only when it is non-null.
     */
    int port = 9831;
    private String ip = "192.168.4.1";
    private  NioEventLoopGroup group;
    private ChannelPipeline pipeline;
    private  Bootstrap bootstrap ;
    private SimpleChannelInboundHandler readHandler;
    public ComRtuSocket(int port,String ip,SimpleChannelInboundHandler readHandler){
        this.port = port;
        this.readHandler = readHandler;

        // The fields are always null at this point in the constructor, so each instance creates
        // its own group and bootstrap.
        if (group==null) {
            group = new NioEventLoopGroup();
        }
        if (bootstrap==null) {
            bootstrap = new Bootstrap();
        }
        if(ip!=null){//设置默认ip
            this.ip=ip;
        }
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.channel(NioSocketChannel.class);
        // Connect attempts wait up to 2 * 60 * 1000 = 120000 ms, which is two minutes, before
        // failing.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2 * 60 * 1000);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                // Each new channel overwrites this field, so it refers only to the last
                // connection's pipeline.
                pipeline = ch.pipeline();
                // Inbound data is split on \n or \r\n with a frame length cap of
                // Integer.MAX_VALUE, then decoded as UTF-8 strings.
                pipeline.addLast("framer", new DelimiterBasedFrameDecoder(
                        Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                // A channel that receives nothing for 120 seconds raises ReadTimeoutException in
                // the pipeline.
                pipeline.addLast("readtime", new ReadTimeoutHandler(2 * 60, TimeUnit.SECONDS));
                // addFirst puts the read handler at the head of the pipeline, ahead of the framer
                // and the codecs; the handler is read from the field when each channel is set up.
                pipeline.addFirst("handler",ComRtuSocket.this.readHandler);
            }

        });
        bootstrap.group(group);
    }

    public void clearSocket(){
        // Removes the handler only when it is still in the stored pipeline, because Netty's remove
        // throws NoSuchElementException for a handler that is not there.
        if (pipeline!=null && pipeline.context(readHandler)!=null) {
            pipeline.remove(readHandler);
        }
    }


    public void closeSocket(){
        if (group != null) {
                group.shutdownGracefully();
           }
    }

    /**
     * 发送数据
     *
     * @param message
     */

    public void  communicate(final String message) {
        // Runs on a new thread because sync() blocks until the connection succeeds or fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The address is rebuilt from ip and port on each call.
                    SocketAddress socketAddress = new InetSocketAddress(ip, port);
                    Channel channel = bootstrap.connect(socketAddress)
                            .addListener(new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) {
                                }
                            }).sync()
                            .channel();
                    // StringEncoder writes the message as given in UTF-8; no newline is added
                    // here.
                    channel.writeAndFlush(message);
                    channel.read();
                } catch (Exception e) {
                    // Connect failures are only printed, and the caller is not told.
                    e.printStackTrace();
                    System.out.println("test socket 异常："+e.toString());
                }
            }
        }).start();
    }

    public boolean isSocketClosed(){
       // Reports the state of the event loop group, not of any channel.
       return group.isShutdown();
    }


    /**
     * When a pipeline exists, the old handler is removed if present and the new one is put at the
     * head; the field is updated either way, so channels created later also get the new handler.
     */
    public void setReadHandler(SimpleChannelInboundHandler readHandler) {
        if (this.pipeline!=null) {
            if (this.readHandler != null && this.pipeline.context(this.readHandler) != null) {
                this.pipeline.remove(this.readHandler);
            }
            this.pipeline.addFirst(readHandler);
        }
        this.readHandler = readHandler;
    }

}
